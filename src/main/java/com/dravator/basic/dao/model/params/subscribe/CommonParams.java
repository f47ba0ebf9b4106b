package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class CommonParams implements Serializable {

    public CommonParams() {
    }
}
