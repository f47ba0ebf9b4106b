/*
 * Holds one id for a request, set only through the one-argument constructor.
 */
package com.dravator.basic.dao.model.params;

import java.io.Serializable;

public class IdParam extends BaseParam implements Serializable {
    private String id;
    private String contentType;

    public IdParam() {
    }

    public IdParam(String id) {
        this.id = id;
    }
}
