/*
 * Mutable request parameters for a paged coupon query: page size, page number and status, all ints
 * that stay 0 until set.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

/** The page of the user's coupons to fetch, and of which status. */
public class CouponParam implements Serializable {
    private int pageSize;
    private int pageNum;
    private int status;

    /**
     * The empty constructor leaves every value at 0, so callers must set each one through the
     * setters; a pageNum that is never set is sent as 0.
     */
    public CouponParam() {
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
