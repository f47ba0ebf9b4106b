/*
 * Adds the "stt" group's single route to a caller-supplied map, binding "/stt/SttService" to
 * SpeechToTextImpl as a PROVIDER.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

import net.dravator.stt.SpeechToTextImpl

class `ARouter$$Group$$stt` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is skipped, and otherwise the one put replaces any earlier value under that key.
    if (atlas == null) {
      return
    }
    atlas.put("/stt/SttService", RouteMeta.build(RouteType.PROVIDER, SpeechToTextImpl::class.java, "/stt/sttservice", "stt", null, -1, Int.MIN_VALUE))
  }
}
