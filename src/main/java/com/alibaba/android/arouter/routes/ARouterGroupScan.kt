/*
 * Adds the "scan" group's single route to a caller-supplied map, binding "/scan/ScanService" to
 * ScanServiceImpl as a PROVIDER.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

import net.dravator.scan.ScanServiceImpl

class `ARouter$$Group$$scan` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is skipped, and otherwise the one put replaces any earlier value under that key.
    if (atlas == null) {
      return
    }
    atlas.put("/scan/ScanService", RouteMeta.build(RouteType.PROVIDER, ScanServiceImpl::class.java, "/scan/scanservice", "scan", null, -1, Int.MIN_VALUE))
  }
}
