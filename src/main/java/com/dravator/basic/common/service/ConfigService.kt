/*
 * ARouter provider contract that reports a configuration version as an Int.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ConfigService :IProvider{
    fun getConfigVersion():Int
}
