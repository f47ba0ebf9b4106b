/*
 * Registers NuiAliServiceImpl as the single provider of the nuiali group, keyed by
 * /nuiali/NuiALiService.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.nuiali.NuiAliServiceImpl

class `ARouter$$Group$$nuiali` : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // As a PROVIDER this entry is not started like a screen. The router builds one instance of
        // the class and returns it on every lookup of this key.
        atlas["/nuiali/NuiALiService"] = RouteMeta.build(
            RouteType.PROVIDER,
            NuiAliServiceImpl::class.java,
            "/nuiali/nuialiservice",
            "nuiali",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
