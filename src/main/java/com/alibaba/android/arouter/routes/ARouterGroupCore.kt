/*
 * Registers one activity route in the core group by adding a RouteMeta, including typed
 * parameters, to the router's path table whenever loadInto is handed that table.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.core.o2o.O2OClientActivity

class `ARouter$$Group$$core` : IRouteGroup {

    /**
     * Adds a single ACTIVITY entry whose params map gives each extra's kind as an ARouter TypeKind
     * ordinal: KEY_O2O_URL (8) is a String, page_info (10) a Parcelable and KEY_JUDGE (0) a
     * boolean.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // With no table there is nothing to fill, so the method returns without throwing and
        // registers nothing.
        if (atlas == null) return
        // parameter name -> ARouter TypeKind ordinal
        atlas["/core/activity/O2OClientActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            O2OClientActivity::class.java,
            "/core/activity/o2oclientactivity",
            "core",
            mutableMapOf<String, Int>(
                "KEY_O2O_URL" to 8,
                    "page_info" to 10,
                    "KEY_JUDGE" to 0
            ),
            -1,
            Int.MIN_VALUE
        )
    }
}
