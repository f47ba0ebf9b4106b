package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class O2OObjResponse extends BaseResponse implements Serializable {
    private String obj;

    public String getObj() {
        return obj;
    }
}
