/*
 * Serializable, read-only pair of an id string and a name string, exposed through getters.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class InstitutionBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
