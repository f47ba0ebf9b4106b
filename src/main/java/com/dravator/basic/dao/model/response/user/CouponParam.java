package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class CouponParam implements Serializable {

    public CouponParam() {
    }
}
