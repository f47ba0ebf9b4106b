package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class StaticsInfoResponse extends BaseResponse implements Serializable {
    private String obj;

    public String getObj() {
        return obj;
    }
}
