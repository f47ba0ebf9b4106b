/*
 * Holds one read-only name, filled only by direct field access.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class OrganBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
