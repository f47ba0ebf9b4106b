/*
 * Names a service group by id for a request; groupId stays null until setGroupId is called.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ServiceNoChildParams extends BaseParam implements Serializable {
    private String groupId;

    public ServiceNoChildParams() {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
