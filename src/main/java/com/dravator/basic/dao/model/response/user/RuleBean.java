/*
 * A rule given as a code string paired with an int value, which is 0 when absent.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class RuleBean implements Serializable {
    private String code;
    private int value;

    public String getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }
}
