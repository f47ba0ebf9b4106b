/*
 * Read-only holder of one user id, exposed through getUserId.
 */
package com.dravator.basic.dao.model.events;

public class RefreshUserInfoEvent {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
