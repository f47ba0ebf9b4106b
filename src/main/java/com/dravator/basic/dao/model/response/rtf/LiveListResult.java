package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class LiveListResult extends BaseResponse implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
