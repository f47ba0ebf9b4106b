/*
 * Immutable message carrying one phone number string, set once by the constructor.
 */
package com.dravator.basic.dao.model.events;

public class BindPhoneEvent {
    private String phoneNum;

    public BindPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
