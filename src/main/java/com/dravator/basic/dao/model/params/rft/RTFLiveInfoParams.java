package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class RTFLiveInfoParams extends BaseParam implements Serializable {

    public RTFLiveInfoParams() {
    }
}
