/*
 * Registers four provider services of the dao group in the router's path table, with one RouteMeta
 * per key. When a path in this group is first resolved, ARouter passes its table to loadInto and
 * then creates and caches each provider on lookup.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.dao.appConfig.ConfigServiceImpl
import com.dravator.basic.dao.appConfig.IntegralStatisticServiceImpl
import com.dravator.basic.dao.appConfig.OtherStatisticServiceImpl
import com.dravator.basic.dao.appConfig.XYCloudCoinStatisticServiceImpl

class `ARouter$$Group$$dao` : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null table ends the call with nothing registered.
        if (atlas == null) return
        // The map key keeps its mixed case, while the path stored inside the RouteMeta is
        // lowercase. Routes are looked up by the key, so callers must use this exact spelling.
        atlas["/dao/ConfigService"] = RouteMeta.build(
            RouteType.PROVIDER,
            ConfigServiceImpl::class.java,
            "/dao/configservice",
            "dao",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The three statistic services share a deeper /dao/statistic prefix but are still placed
        // in group dao, because the group comes from the fourth argument rather than from the path
        // depth.
        atlas["/dao/statistic/IntegralStatisticsService"] = RouteMeta.build(
            RouteType.PROVIDER,
            IntegralStatisticServiceImpl::class.java,
            "/dao/statistic/integralstatisticsservice",
            "dao",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/dao/statistic/OtherStatisticsService"] = RouteMeta.build(
            RouteType.PROVIDER,
            OtherStatisticServiceImpl::class.java,
            "/dao/statistic/otherstatisticsservice",
            "dao",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Every entry here passes null parameter types, priority -1 and extra Int.MIN_VALUE, so
        // only the key, class and lowercase path tell the four apart.
        atlas["/dao/statistic/XYCloudCoinStatisticService"] = RouteMeta.build(
            RouteType.PROVIDER,
            XYCloudCoinStatisticServiceImpl::class.java,
            "/dao/statistic/xycloudcoinstatisticservice",
            "dao",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
