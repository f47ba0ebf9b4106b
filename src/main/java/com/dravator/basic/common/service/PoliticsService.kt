/*
 * ARouter provider contract for showing a text message in a given Context.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface PoliticsService : IProvider {

    fun showMessage(context: Context, message: String)

}
