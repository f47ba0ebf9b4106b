package com.dravator.basic.common.base;

/**
 * A response carrying one object under "obj".
 */
public class ObjResponse<T> extends BaseResponse {
    public T obj;

    public T getObj() {
        return obj;
    }
}
