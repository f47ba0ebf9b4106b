package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

public class VodIsClassificationResult implements Serializable {
    private boolean category;

    public boolean isCategory() {
        return category;
    }
}
