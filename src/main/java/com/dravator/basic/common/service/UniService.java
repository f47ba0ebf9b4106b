/*
 * Declares an ARouter provider contract that checks availability and reads configuration per app
 * ID, resets, opens an app with JSON content, and opens a mini program whose result returns
 * through a Kotlin callback taking an Integer and an Object.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public interface UniService extends IProvider {

    boolean isAvailable(String appId);

    void reset();

    JSONObject getConfig(String appId);

    void openApp(Context context, String appId, String jsonContent);

    void openMiniProgram(Context context, String appId, String jsonString, Function2<? super Integer, Object, Unit> requestResultFun);
}
