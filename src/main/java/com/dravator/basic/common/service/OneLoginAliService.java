/*
 * Declares an ARouter provider contract for a login flow that reports its outcome through three
 * Kotlin no-argument callbacks: success, failure and cancel.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OneLoginAliService extends IProvider {
    void login(final Context context, Function0<Unit> loginSuccess, Function0<Unit> loginFailure, Function0<Unit> loginCancel);

}
