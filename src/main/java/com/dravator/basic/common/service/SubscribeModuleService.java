/*
 * Declares an ARouter provider contract that opens a subscription from a Context, given ssid,
 * scode and sname.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SubscribeModuleService extends IProvider {
    void openSubscribe(Context context, String ssid, String scode, String sname);
}
