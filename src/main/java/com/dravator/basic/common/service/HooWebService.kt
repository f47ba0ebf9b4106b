/*
 * ARouter provider contract for opening a web page URL from a Context.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface HooWebService : IProvider {

    fun openWebPage(context: Context, url: String)

}
