/*
 * Declares an ARouter provider contract for starting a call from an Activity to one user ID.
 */
package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AliRtcService extends IProvider {
    void startCall(Activity activity, String toUserId);
}
