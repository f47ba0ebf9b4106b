package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class EPGResult extends BaseResponse implements Serializable {
    private String dateTime;
    private String list;

    public String getDateTime() {
        return dateTime;
    }

    public String getList() {
        return list;
    }
}
