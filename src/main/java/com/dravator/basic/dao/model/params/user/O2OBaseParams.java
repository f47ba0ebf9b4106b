/*
 * Base-parameter request that adds one readable and writable application string, which stays null
 * until setApplication is called.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class O2OBaseParams extends BaseParam implements Serializable {
    private String application;

    public O2OBaseParams() {
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
