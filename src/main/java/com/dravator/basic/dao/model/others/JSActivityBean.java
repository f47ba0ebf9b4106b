/*
 * Serializable, read-only pair of an id string and a type string, exposed through getters.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class JSActivityBean implements Serializable {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
