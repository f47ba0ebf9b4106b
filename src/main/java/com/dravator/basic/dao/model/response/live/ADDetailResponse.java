package com.dravator.basic.dao.model.response.live;

import java.io.Serializable;

public class ADDetailResponse implements Serializable {
    private int adType;

    public int getAdType() {
        return adType;
    }
}
