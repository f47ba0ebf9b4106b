package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class DeletePaiPaiParams implements Serializable {
    private String id;

    public DeletePaiPaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }
}
