/*
 * Declares an ARouter provider contract that initializes an SDK from an Application, app ID and
 * key, and sets user info from an open ID and SMS code.
 */
package com.dravator.basic.common.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FunnyLifeService extends IProvider {
    void initSdk(Application application, String appId, String appKey);

    void setUserInfo(String openId, String smsCode);
}
