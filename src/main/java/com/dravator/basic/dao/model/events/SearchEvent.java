/*
 * Serializable message carrying a start date and an end date string, both fixed by the
 * constructor. It also holds day, month and year ints that are written only through setters.
 */
package com.dravator.basic.dao.model.events;

import java.io.Serializable;

public class SearchEvent implements Serializable {
    private String endDate;
    private String startDate;
    private int day;
    private int month;
    private int year;

    /**
     * The constructor takes start before end, which is the reverse of the field order. Day, month
     * and year stay 0 until their setters run.
     */
    public SearchEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
