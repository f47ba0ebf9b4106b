/*
 * Registers the single route of the system group: loadInto maps the service key to
 * SystemLocationServiceImpl as a PROVIDER with no extras, and returns without change when the map
 * is null.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

import net.dravator.location.sys.SystemLocationServiceImpl

// Class name is looked up by ARouter at runtime
class `ARouter$$Group$$system` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    atlas.put("/system/service/SystemLocationService", RouteMeta.build(RouteType.PROVIDER, SystemLocationServiceImpl::class.java, "/system/service/systemlocationservice", "system", null, -1, -2147483648))
  }
}
