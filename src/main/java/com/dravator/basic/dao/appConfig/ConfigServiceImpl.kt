/*
 * An ARouter-registered ConfigService whose init does nothing and whose config version comes
 * straight from AppConfigUtils.
 */
package com.dravator.basic.dao.appConfig

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.ConfigService
import com.dravator.basic.dao.utils.AppConfigUtils

@Route(path = "/dao/ConfigService")
class ConfigServiceImpl : ConfigService {
    override fun init(context: Context?) {
    }

    override fun getConfigVersion(): Int {
        return AppConfigUtils.getConfigVersion()
    }
}
