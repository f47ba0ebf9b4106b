/*
 * Immutable message carrying one integral value as an int, set at construction.
 */
package com.dravator.basic.dao.model.events;

public class UpdateIntegralEvent {
    private int integral;

    public UpdateIntegralEvent(int integral) {
        this.integral = integral;
    }

    public int getIntegral() {
        return integral;
    }
}
