/*
 * Registers the pangle group's DramaActivity as a screen to start and DramaFragment as a fragment
 * that the router instantiates and returns.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.pangle.activity.DramaActivity
import com.dravator.pangle.fragment.DramaFragment

class `ARouter$$Group$$pangle` : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // The ACTIVITY type makes navigation to this key start DramaActivity instead of returning
        // an object.
        atlas["/pangle/activity/DramaActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            DramaActivity::class.java,
            "/pangle/activity/dramaactivity",
            "pangle",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The FRAGMENT type makes navigation return a new DramaFragment instance that the caller
        // attaches itself. This one sits under a /fragment/ segment, unlike the mc group's
        // fragments.
        atlas["/pangle/fragment/DramaFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            DramaFragment::class.java,
            "/pangle/fragment/dramafragment",
            "pangle",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
