package com.dravator.basic.dao.model.others;

import core.BaseResult;
import java.io.Serializable;

/**
 * The exchange answers msg as an object (timeStamp, params), not as BaseResponse's text.
 */
public class O2OLoginExchangeResponse extends BaseResult implements Serializable {
    public int status;
    public Msg msg;

    public boolean isSuccess() {
        return 200 == status;
    }

    public static class Msg implements Serializable {
        public String timeStamp;
        public String params;
    }
}
