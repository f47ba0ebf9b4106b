package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class VodSnippetListParams extends BaseParam implements Serializable {
    private int pageNum;
    private int pageSize;
    private String pid;
    private String programId;

    public VodSnippetListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
