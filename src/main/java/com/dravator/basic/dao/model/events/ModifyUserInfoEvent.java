/*
 * Empty marker message whose type alone carries the signal.
 */
package com.dravator.basic.dao.model.events;

public class ModifyUserInfoEvent {

    public ModifyUserInfoEvent() {
    }
}
