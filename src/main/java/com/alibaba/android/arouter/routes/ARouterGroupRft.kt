/*
 * Fills a caller-supplied route table with the "rft" group, mapping each path string to a
 * RouteMeta that names the activity or fragment class to open. The caller passes its map to
 * loadInto, which writes twenty-one entries and returns. Nothing is kept in this class, so each
 * call writes the same entries again and replaces any earlier values under those keys. Fragment
 * entries that take parameters also carry a map from parameter name to a type code.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.rft.activity.RftLiveDetailActivity
import com.dravator.basic.rft.activity.RftProgramMoreActivity
import com.dravator.basic.rft.activity.RftVodDetailActivity
import com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity
import com.dravator.basic.rft.activity.RftVodMoreActivity
import com.dravator.basic.rft.activity.RftWithOutLiveActivity
import com.dravator.basic.rft.activity.RtfBroadcastDetailActivity
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity
import com.dravator.basic.rft.fragment.EPGFragment
import com.dravator.basic.rft.fragment.RFTFragment
import com.dravator.basic.rft.fragment.RadioMASFragment
import com.dravator.basic.rft.fragment.RftChatFragment
import com.dravator.basic.rft.fragment.RftProgramCommentFragment
import com.dravator.basic.rft.fragment.RftProgramVodListFragment
import com.dravator.basic.rft.fragment.RftProgramVodListHorFragment
import com.dravator.basic.rft.fragment.RftSearchFragment
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment
import com.dravator.basic.rft.fragment.RtfAYWFragment
import com.dravator.basic.rft.fragment.RtfEEDuoSFragment
import com.dravator.basic.rft.fragment.RtfListenerRadioFragment
import com.dravator.basic.rft.fragment.RtfListenerRadioMASFragment

/**
 * The class name follows ARouter's group pattern, and its suffix "rft" matches the group argument
 * passed in every entry below.
 */
class `ARouter$$Group$$rft` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is ignored, so the method returns without writing any routes and without
    // throwing.
    if (atlas == null) {
      return
    }
    // The map key keeps the path's mixed case, while the third argument repeats it in lowercase,
    // and a lookup in atlas must match the key. The other arguments are the same in every entry
    // here: "rft" is the group, null means no declared parameters, and -1 and Int.MIN_VALUE fill
    // the priority and extra slots.
    atlas.put("/rft/EPGFragment", RouteMeta.build(RouteType.FRAGMENT, EPGFragment::class.java, "/rft/epgfragment", "rft", null, -1, Int.MIN_VALUE))
    // This fragment declares "channel" with type code 10 and "type" with type code 3. A fresh
    // mutable map is built for each entry, so no two routes share one parameter map.
    atlas.put("/rft/RadioMASFragment", RouteMeta.build(RouteType.FRAGMENT, RadioMASFragment::class.java, "/rft/radiomasfragment", "rft", mutableMapOf("channel" to 10, "type" to 3), -1, Int.MIN_VALUE))
    atlas.put("/rft/RftChatFragment", RouteMeta.build(RouteType.FRAGMENT, RftChatFragment::class.java, "/rft/rftchatfragment", "rft", null, -1, Int.MIN_VALUE))
    // RouteType.ACTIVITY entries point at activity classes to be started, while RouteType.FRAGMENT
    // entries point at fragment classes to be created.
    atlas.put("/rft/RftLiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RftLiveDetailActivity::class.java, "/rft/rftlivedetailactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftProgramCommentFragment", RouteMeta.build(RouteType.FRAGMENT, RftProgramCommentFragment::class.java, "/rft/rftprogramcommentfragment", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftProgramMoreActivity", RouteMeta.build(RouteType.ACTIVITY, RftProgramMoreActivity::class.java, "/rft/rftprogrammoreactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftProgramVodListFragment", RouteMeta.build(RouteType.FRAGMENT, RftProgramVodListFragment::class.java, "/rft/rftprogramvodlistfragment", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftProgramVodListHorFragment", RouteMeta.build(RouteType.FRAGMENT, RftProgramVodListHorFragment::class.java, "/rft/rftprogramvodlisthorfragment", "rft", null, -1, Int.MIN_VALUE))
    // The key and the lowercase path spell "Rft", while the target class is
    // RtfRadioVodDetailActivity, so callers must use the key exactly as written here.
    atlas.put("/rft/RftRadioVodDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RtfRadioVodDetailActivity::class.java, "/rft/rftradiovoddetailactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftVodDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RftVodDetailActivity::class.java, "/rft/rftvoddetailactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftVodDetailHaveCommentActivity", RouteMeta.build(RouteType.ACTIVITY, RftVodDetailHaveCommentActivity::class.java, "/rft/rftvoddetailhavecommentactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftVodDetailHaveCommentFragment", RouteMeta.build(RouteType.FRAGMENT, RftVodDetailHaveCommentFragment::class.java, "/rft/rftvoddetailhavecommentfragment", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftVodMoreActivity", RouteMeta.build(RouteType.ACTIVITY, RftVodMoreActivity::class.java, "/rft/rftvodmoreactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RftWithOutLiveActivity", RouteMeta.build(RouteType.ACTIVITY, RftWithOutLiveActivity::class.java, "/rft/rftwithoutliveactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/RtfBroadcastDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RtfBroadcastDetailActivity::class.java, "/rft/rtfbroadcastdetailactivity", "rft", null, -1, Int.MIN_VALUE))
    atlas.put("/rft/rftAYWFragment", RouteMeta.build(RouteType.FRAGMENT, RtfAYWFragment::class.java, "/rft/rftaywfragment", "rft", mutableMapOf("channel" to 10, "type" to 3), -1, Int.MIN_VALUE))
    atlas.put("/rft/rftEEDSFragment", RouteMeta.build(RouteType.FRAGMENT, RtfEEDuoSFragment::class.java, "/rft/rfteedsfragment", "rft", mutableMapOf("channel" to 10, "type" to 3), -1, Int.MIN_VALUE))
    atlas.put("/rft/rftFragment", RouteMeta.build(RouteType.FRAGMENT, RFTFragment::class.java, "/rft/rftfragment", "rft", mutableMapOf("channel" to 10, "type" to 3), -1, Int.MIN_VALUE))
    atlas.put("/rft/rftListenerRadioFragment", RouteMeta.build(RouteType.FRAGMENT, RtfListenerRadioFragment::class.java, "/rft/rftlistenerradiofragment", "rft", mutableMapOf("channel" to 10, "type" to 3), -1, Int.MIN_VALUE))
    // Only "channel" is declared here, so this fragment gets no type code for "type", unlike the
    // four entries above it.
    atlas.put("/rft/rftListenerRadioMASFragment", RouteMeta.build(RouteType.FRAGMENT, RtfListenerRadioMASFragment::class.java, "/rft/rftlistenerradiomasfragment", "rft", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    // Here "searchKey" carries type code 8, which no other entry in this group uses, alongside the
    // usual "type" code 3.
    atlas.put("/rft/rftSerachFragment", RouteMeta.build(RouteType.FRAGMENT, RftSearchFragment::class.java, "/rft/rftserachfragment", "rft", mutableMapOf("searchKey" to 8, "type" to 3), -1, Int.MIN_VALUE))
  }
}
