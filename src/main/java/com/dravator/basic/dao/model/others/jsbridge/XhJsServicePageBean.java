/*
 * Holds a service's type, name and id. The names mix camelCase and snake_case, so name-based
 * filling needs keys spelled exactly so.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsServicePageBean implements Serializable {
    private String serviceType;
    private String service_name;
    private String service_id;

    public String getServiceType() {
        return serviceType;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_id() {
        return service_id;
    }
}
