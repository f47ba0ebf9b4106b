/*
 * Read-only holder of one period string, exposed through getPeriod.
 */
package com.dravator.basic.dao.model.events;

public class FilterProgramByDateEvent {
    private String period;

    public String getPeriod() {
        return period;
    }
}
