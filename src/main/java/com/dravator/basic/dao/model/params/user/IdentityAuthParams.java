/*
 * Identity request holding idLastFour and the inherited user id, both set-only; setUserId writes
 * BaseParam's userId field directly.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class IdentityAuthParams extends BaseParam implements Serializable {
    private String idLastFour;

    public IdentityAuthParams() {
    }

    public void setIdLastFour(String idLastFour) {
        this.idLastFour = idLastFour;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
