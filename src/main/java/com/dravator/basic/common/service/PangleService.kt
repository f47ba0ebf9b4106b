/*
 * Declares an ARouter provider contract for initialising an ad SDK with the application and
 * showing a splash ad in a given container.
 */
package com.dravator.basic.common.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.template.IProvider

interface PangleService : IProvider {

    fun initSdk(application: Application)

    fun showSplashAd(container: FrameLayout, context: Context, activity: Activity)
}
