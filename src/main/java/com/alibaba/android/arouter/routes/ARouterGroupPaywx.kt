/*
 * Registers WXPayServiceImpl as the single provider of the paywx group, keyed by
 * /paywx/PayWXService.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.pay.wx.WXPayServiceImpl

class `ARouter$$Group$$paywx` : IRouteGroup{

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // The key keeps its mixed case while the stored path is lowercase. Callers look the
        // service up by the key, and the router returns one shared WXPayServiceImpl instance.
        atlas["/paywx/PayWXService"] = RouteMeta.build(
            RouteType.PROVIDER,
            WXPayServiceImpl::class.java,
            "/paywx/paywxservice",
            "paywx",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
