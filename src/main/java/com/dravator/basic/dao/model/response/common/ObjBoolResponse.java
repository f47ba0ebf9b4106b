/*
 * Response that wraps one boolean obj, which stays false until it is filled from outside.
 */
package com.dravator.basic.dao.model.response.common;

import java.io.Serializable;

public class ObjBoolResponse implements Serializable {
    private boolean obj;

    public boolean isObj() {
        return obj;
    }
}
