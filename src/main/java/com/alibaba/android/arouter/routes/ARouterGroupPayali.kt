/*
 * Registers AlipayServiceImpl as the single provider of the payali group, keyed by
 * /payali/PayAliService.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.pay.ali.AlipayServiceImpl

class `ARouter$$Group$$payali` : IRouteGroup{
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // As a PROVIDER this entry resolves to one cached instance of AlipayServiceImpl, and it
        // declares no parameters, priority -1 and extra Int.MIN_VALUE.
        atlas["/payali/PayAliService"] = RouteMeta.build(
            RouteType.PROVIDER,
            AlipayServiceImpl::class.java,
            "/payali/payaliservice",
            "payali",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
