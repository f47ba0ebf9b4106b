/*
 * Asks for one program's info by program id, null until setProgramId and read back by
 * getProgramId.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class RTFProgramInfoParams extends BaseParam implements Serializable {
    private String programId;

    public RTFProgramInfoParams() {
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
