package com.dravator.basic.dao.model.response.hz;

import java.io.Serializable;

public class ECardData implements Serializable {
    private String value0;
    private String data;

    public ECardData() {
    }

    public ECardData(String value0) {
        this.value0 = value0;
    }
}
