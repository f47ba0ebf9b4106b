/*
 * Registers DGStatisticsServiceImpl as the only provider of the nfzmy group in the router's path
 * table.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_nfzmy.nfzmy.DGStatisticsServiceImpl

class `ARouter$$Group$$nfzmy` : IRouteGroup{
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // The key ends in NfzmyService while the class is DGStatisticsServiceImpl. Callers reach
        // it only through this path string, as a PROVIDER that the router creates once and then
        // reuses.
        atlas["/nfzmy/service/NfzmyService"] = RouteMeta.build(
            RouteType.PROVIDER,
            DGStatisticsServiceImpl::class.java,
            "/nfzmy/service/nfzmyservice",
            "nfzmy",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
