/*
 * ARouter provider contract that initialises an SDK with the Application.
 */
package com.dravator.basic.common.service

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface EsscService : IProvider {
    fun initSdk(application: Application)
}
