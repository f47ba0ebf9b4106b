/*
 * Declares an ARouter provider contract for opening, from a Context, a column by ID, name and URL,
 * or a news item described by a JSONObject.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

public interface NewsModuleService extends IProvider {
    void openColumn(Context context, String id, String cName, String url);

    void openNews(Context context, JSONObject jsonObject);
}
