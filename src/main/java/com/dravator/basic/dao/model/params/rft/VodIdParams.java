package com.dravator.basic.dao.model.params.rft;

import java.io.Serializable;

public class VodIdParams implements Serializable {
    private String snippetId;

    public VodIdParams() {
    }

    public VodIdParams(String snippetId) {
        this.snippetId = snippetId;
    }
}
