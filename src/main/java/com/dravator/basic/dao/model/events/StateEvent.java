/*
 * Mutable holder of an id, an int praise state and an int praise count, built empty and filled
 * through setters.
 */
package com.dravator.basic.dao.model.events;

public class StateEvent {
    private String id;
    private int praiseState;
    private int praiseCount;

    /**
     * The id starts null and both ints start at 0 until their setters run.
     */
    public StateEvent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
