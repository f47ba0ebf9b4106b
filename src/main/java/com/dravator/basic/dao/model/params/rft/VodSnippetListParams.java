/*
 * A paged snippet list under a program id and a pid, both write-only and null until set.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseListParam;

public class VodSnippetListParams extends BaseListParam {
    private String pid;
    private String programId;

    public VodSnippetListParams() {
        super(0, 0);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
