/*
 * Declares an ARouter provider contract for a login flow with a preload step, a login check, and a
 * login that reports through Kotlin no-argument callbacks for success, failure and
 * loginUsingAnother.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OneLoginJgService extends IProvider {
    void preload(final Context context);

    void checkLogin(final Context context, Function0<Unit> loginUsingAnother);

    void login(final Context context, Function0<Unit> loginSuccess, Function0<Unit> loginFailure, Function0<Unit> loginUsingAnother);


}
