/*
 * Carries a pid for a services request, null until setPid runs.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ServiceParams extends BaseParam implements Serializable {
    private String pid;

    public ServiceParams() {
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
