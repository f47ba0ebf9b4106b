/*
 * ARouter identity-check contract: initVerify takes a Context, and verifyIdentity checks a full
 * name and ID number, reporting a Boolean through onResult.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface WiiauthService : IProvider {
    fun initVerify(context: Context)
    fun verifyIdentity(
        context: Context,
        fullName: String,
        idNum: String,
        onResult: (Boolean) -> Unit
    )
}
