package com.dravator.basic.dao.model.params.hz;

import java.io.Serializable;

import app.user.UserManager;

/** The card service's request for the signed-in user's e-card: the user by the app's id (appUserId, as isBind takes it). */
public class ECardParam implements Serializable {
    private String appUserId;

    public ECardParam() {
        appUserId = UserManager.getInstance().getUserId();
    }
}
