package com.dravator.basic.common.base;

/**
 * Base of the responses carrying a list; subclasses hold the list and parcel it.
 */
public class BaseListResponse extends BaseResponse {
    /** True on the last page. */
    private boolean noMoreData;

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
