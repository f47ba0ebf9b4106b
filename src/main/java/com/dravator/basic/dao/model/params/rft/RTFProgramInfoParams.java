package com.dravator.basic.dao.model.params.rft;

import java.io.Serializable;

public class RTFProgramInfoParams implements Serializable {
    private String mapNotNull;
    private String programId;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
