/*
 * Declares an ARouter provider contract that starts a chat from a Context and exposes a release
 * call.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <p>
 * 七鱼客服模块
 * </p>
 */
public interface QIYUKFService extends IProvider {

    void startChat(Context context);

    void release();


}
