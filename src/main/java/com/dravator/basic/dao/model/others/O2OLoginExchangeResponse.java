package com.dravator.basic.dao.model.others;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class O2OLoginExchangeResponse extends BaseResponse implements Serializable {
}
