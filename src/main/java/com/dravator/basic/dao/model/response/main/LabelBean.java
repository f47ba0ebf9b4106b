/*
 * Holds one label string, read through its single getter.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class LabelBean implements Serializable {
    private String label;

    public String getLabel() {
        return label;
    }
}
