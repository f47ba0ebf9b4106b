/*
 * Declares the new group but registers no routes, so no path in that group can be resolved.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

class `ARouter$$Group$$new` : IRouteGroup{

    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
    }
}
