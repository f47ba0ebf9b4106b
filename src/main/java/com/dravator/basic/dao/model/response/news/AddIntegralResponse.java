/*
 * Holds the result of adding points: a code string, integral and power counts as ints, and a time
 * string.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class AddIntegralResponse implements Serializable {
    private String code;
    private int integral;
    private int power;
    private String time;

    public String getCode() {
        return code;
    }

    public int getIntegral() {
        return integral;
    }

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }
}
