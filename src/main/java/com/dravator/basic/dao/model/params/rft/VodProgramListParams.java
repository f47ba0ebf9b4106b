/*
 * A paged list for one VOD program, with an int type and a period string.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseListParam;

public class VodProgramListParams extends BaseListParam {
    private String programId;
    private int type;
    /**
     * Write-only: no getter reads the period back.
     */
    private String period;

    public VodProgramListParams() {
        // Passes 0 and 0 to BaseListParam's constructor.
        super(0, 0);
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
