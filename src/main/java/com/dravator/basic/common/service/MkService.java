/*
 * Declares an ARouter provider contract that reports an enabled flag and launches from a Context.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MkService extends IProvider {
    boolean isEnabled();

    void launch(Context context);
}
