/*
 * Registers the onelogin_jg group, with OneLoginServiceImpl as a provider and QQLoginActivity as
 * an activity. Both paths begin with the group name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.onelogin.OneLoginServiceImpl
import net.dravator.onelogin.QQLoginActivity

class `ARouter$$Group$$onelogin_jg` : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // The same onelogin_jg string, underscore included, appears in the key, the lowercase path
        // and the group argument.
        atlas["/onelogin_jg/OneLoginJgServiceImpl"] = RouteMeta.build(
            RouteType.PROVIDER,
            OneLoginServiceImpl::class.java,
            "/onelogin_jg/oneloginjgserviceimpl",
            "onelogin_jg",
            null,
            -1,
            Int.MIN_VALUE
        )
        // QQLoginActivity passes a null params map, so it declares no parameter types to the
        // router, unlike the typed entry in the core group.
        atlas["/onelogin_jg/QQLoginActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            QQLoginActivity::class.java,
            "/onelogin_jg/qqloginactivity",
            "onelogin_jg",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
