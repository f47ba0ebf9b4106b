/*
 * Holds an ids string for a request, set only by the one-argument constructor.
 */
package com.dravator.basic.dao.model.params;

import java.io.Serializable;

public class IdsParam extends BaseParam implements Serializable {
    private String ids;

    public IdsParam() {
    }

    public IdsParam(String ids) {
        this.ids = ids;
    }
}
