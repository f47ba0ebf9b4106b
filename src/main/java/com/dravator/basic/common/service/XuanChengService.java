/*
 * Declares an ARouter provider contract for navigation entry points: a web view from URL, app name
 * and news type, login, home, a page from an Object, and an order from code type, member ID and
 * order number, plus logout.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface XuanChengService extends IProvider {

    void openWebView(Context ctx,String url,String appName,String newsType);

    void openLogin(Context ctx);
    void openHome(Context ctx);

    void logout();

    void openPage(Context mContext, Object service);

    void openWithOrder(Context context, String codeType, String memId, String orderNum);
}
