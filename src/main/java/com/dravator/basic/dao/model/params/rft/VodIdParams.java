package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class VodIdParams extends BaseParam implements Serializable {
    private String snippetId;

    public VodIdParams() {
    }

    public VodIdParams(String snippetId) {
        this.snippetId = snippetId;
    }
}
