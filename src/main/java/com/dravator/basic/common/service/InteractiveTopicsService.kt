/*
 * ARouter provider contract notified with a flag when the login state changes.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface InteractiveTopicsService : IProvider {
    fun onLoginStateChanged(flag: Boolean)
}
