/*
 * Registers a PangleService under an ARouter path and forwards SDK initialisation and splash
 * display to the PangleAdManager singleton.
 */
package com.dravator.pangle.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout

import adsdk.PangleAdManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.PangleService

@Route(path = "/pangle/utils/PangleService")
class PangleServiceImpl : PangleService {

    /**
     * The provider init hook is empty; SDK setup happens only through initSdk.
     */
    override fun init(context: Context) {}

    override fun initSdk(application: Application) {
        PangleAdManager.instance.initialize(application)
    }

    override fun showSplashAd(container: FrameLayout, context: Context, activity: Activity) {
        PangleAdManager.instance.showAd(container, context, activity)
    }
}
