/*
 * Coupon query response that adds only the total count to BaseResponse's status and message.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class CouponResponse extends BaseResponse implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }
}
