/*
 * Carries one VOD id, set only through the one-argument constructor.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class VodIdParams extends BaseParam implements Serializable {
    private String id;

    public VodIdParams() {
    }

    public VodIdParams(String id) {
        this.id = id;
    }
}
