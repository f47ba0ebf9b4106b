package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class VodProgramListParams extends BaseParam implements Serializable {
    private int pageNum;
    private int pageSize;
    private String period;
    private String programId;
    private int type;

    public VodProgramListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
