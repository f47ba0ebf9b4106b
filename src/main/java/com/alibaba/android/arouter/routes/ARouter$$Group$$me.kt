/*
 * Registers the navigation routes of the "me" group by having loadInto write one RouteMeta per
 * path string into a map that the caller passes in. Each entry pairs the path key with an activity
 * or fragment class and a lower-cased copy of the path. It also carries the group name "me", an
 * optional map from argument names to integer codes, and the integers -1 and Int.MIN_VALUE. The
 * caller owns the map and reads it afterwards; this class keeps no state, so calling loadInto
 * again rewrites the same 34 keys. The entries don't depend on each other, so their order would
 * only matter if a key repeated, and none does.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity
import com.dravator.basic.me.activity.ExaminationListActivity
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FeedBackDetailActivity
import com.dravator.basic.me.activity.FeedBackListActivity
import com.dravator.basic.me.activity.IdCardLastFourVerifyActivity
import com.dravator.basic.me.activity.LightHouseActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.MeActivity
import com.dravator.basic.me.activity.ModifyInfoActivity
import com.dravator.basic.me.activity.MyCKXXMsgActivity
import com.dravator.basic.me.activity.MyCKXXMsgDetailActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.PushDetailActivity
import com.dravator.basic.me.activity.SettingActivity
import com.dravator.basic.me.fragment.CollectionFragment
import com.dravator.basic.me.fragment.CollectionMediaFragment
import com.dravator.basic.me.fragment.ExaminationListFragment
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment
import com.dravator.basic.me.fragment.IntegralFragment
import com.dravator.basic.me.fragment.LeaveMessageFragment
import com.dravator.basic.me.fragment.LiveAppointmentFragment
import com.dravator.basic.me.fragment.LiveNewAppointmentFragment
import com.dravator.basic.me.fragment.MeBSGCFragment
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.basic.me.fragment.MeHuiZhouFragment
import com.dravator.basic.me.fragment.MeStyle3Fragment
import com.dravator.basic.me.fragment.MediaCommentFragment
import com.dravator.basic.me.fragment.MyMessageFragment
import com.dravator.basic.me.fragment.NewsCommentFragment
import com.dravator.basic.me.fragment.StraitCircleCommentFragment
import com.dravator.basic.me.fragment.TranslationMessageFragment
import com.dravator.basic.me.shot.ShotDetailsActivity
import com.dravator.basic.me.shot.VideoListFragment

/**
 * The class has no fields, so one instance can fill any number of maps; the backticks let the
 * dollar signs stay part of the class name.
 */
class `ARouter$$Group$$me` : IRouteGroup {
  /**
   * Changes atlas in place and returns nothing; each assignment replaces any value the map already
   * holds under the same key, so entries put there earlier under these paths are overwritten.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is accepted and ignored, so the call does nothing instead of throwing.
    if (atlas == null) {
      return
    }
    // The key keeps its mixed case, while the third argument stores the path in lower case: key
    // "/me/FeedBackActivity" carries path "/me/feedbackactivity". In an ordinary String-keyed map
    // a lookup for the lower-case form would not find this entry. The null argument means this
    // route declares no named arguments.
    atlas["/me/FeedBackActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity::class.java, "/me/feedbackactivity", "me", null, -1, -2147483648)
    atlas["/me/FeedBackDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackDetailActivity::class.java, "/me/feedbackdetailactivity", "me", null, -1, -2147483648)
    atlas["/me/FeedBackListActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackListActivity::class.java, "/me/feedbacklistactivity", "me", null, -1, -2147483648)
    atlas["/me/IntegralDaysTaskFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralDaysTaskFragment::class.java, "/me/integraldaystaskfragment", "me", null, -1, -2147483648)
    atlas["/me/MeBSGCFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeBSGCFragment::class.java, "/me/mebsgcfragment", "me", null, -1, -2147483648)
    atlas["/me/MeHuiZhouFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeHuiZhouFragment::class.java, "/me/mehuizhoufragment", "me", null, -1, -2147483648)
    atlas["/me/MeStyle3Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyle3Fragment::class.java, "/me/mestyle3fragment", "me", null, -1, -2147483648)
    atlas["/me/ModifyInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY, ModifyInfoActivity::class.java, "/me/modifyinfoactivity", "me", null, -1, -2147483648)
    atlas["/me/MyCKXXMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCKXXMsgActivity::class.java, "/me/myckxxmsgactivity", "me", null, -1, -2147483648)
    atlas["/me/MyCKXXMsgDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCKXXMsgDetailActivity::class.java, "/me/myckxxmsgdetailactivity", "me", null, -1, -2147483648)
    atlas["/me/MyCollectActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity::class.java, "/me/mycollectactivity", "me", null, -1, -2147483648)
    atlas["/me/MyMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, MyMessageFragment::class.java, "/me/mymessagefragment", "me", null, -1, -2147483648)
    atlas["/me/PushDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PushDetailActivity::class.java, "/me/pushdetailactivity", "me", null, -1, -2147483648)
    // The key says ShotDetail while the class is ShotDetailsActivity, so callers must use the key
    // text, not the class name. Its argument map declares one name, SHOT_ID, with code 8.
    atlas["/me/ShotDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShotDetailsActivity::class.java, "/me/shotdetailactivity", "me", mutableMapOf<String, Int>("SHOT_ID" to 8), -1, -2147483648)
    atlas["/me/TranslationMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, TranslationMessageFragment::class.java, "/me/translationmessagefragment", "me", null, -1, -2147483648)
    // The /me/activity/ prefix is only part of the key; the RouteType argument, not the path,
    // marks CollectionFragment as a fragment, and several keys under this prefix lead to
    // fragments.
    atlas["/me/activity/CollectionFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionFragment::class.java, "/me/activity/collectionfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/CollectionMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionMediaFragment::class.java, "/me/activity/collectionmediafragment", "me", null, -1, -2147483648)
    // This route and the next both declare an argument named type with code 3, one for the
    // activity and one for the fragment. Each mutableMapOf call builds its own map on every
    // loadInto call, so the two entries never share a map instance.
    atlas["/me/activity/ExaminationListActivity"] = RouteMeta.build(RouteType.ACTIVITY, ExaminationListActivity::class.java, "/me/activity/examinationlistactivity", "me", mutableMapOf<String, Int>("type" to 3), -1, -2147483648)
    atlas["/me/activity/ExaminationListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ExaminationListFragment::class.java, "/me/activity/examinationlistfragment", "me", mutableMapOf<String, Int>("type" to 3), -1, -2147483648)
    // A map with more than one pair is how a route lists several arguments; here user_id and us
    // both have code 8.
    atlas["/me/activity/IdCardLastFourVerifyActivity"] = RouteMeta.build(RouteType.ACTIVITY, IdCardLastFourVerifyActivity::class.java, "/me/activity/idcardlastfourverifyactivity", "me", mutableMapOf<String, Int>("user_id" to 8, "us" to 8), -1, -2147483648)
    atlas["/me/activity/IntegralFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralFragment::class.java, "/me/activity/integralfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/LeaveMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaveMessageFragment::class.java, "/me/activity/leavemessagefragment", "me", null, -1, -2147483648)
    atlas["/me/activity/LightHouseActivity"] = RouteMeta.build(RouteType.ACTIVITY, LightHouseActivity::class.java, "/me/activity/lighthouseactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/MediaCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaCommentFragment::class.java, "/me/activity/mediacommentfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/NewsCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsCommentFragment::class.java, "/me/activity/newscommentfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/SettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, SettingActivity::class.java, "/me/activity/settingactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/StraitCircleCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, StraitCircleCommentFragment::class.java, "/me/activity/straitcirclecommentfragment", "me", null, -1, -2147483648)
    // Short keys need not match the class name: /me/bindPhone leads to BindOrModifyPhoneActivity,
    // and its stored path is /me/bindphone.
    atlas["/me/bindPhone"] = RouteMeta.build(RouteType.ACTIVITY, BindOrModifyPhoneActivity::class.java, "/me/bindphone", "me", null, -1, -2147483648)
    atlas["/me/fragment/LiveAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveAppointmentFragment::class.java, "/me/fragment/liveappointmentfragment", "me", null, -1, -2147483648)
    atlas["/me/fragment/LiveNewAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewAppointmentFragment::class.java, "/me/fragment/livenewappointmentfragment", "me", null, -1, -2147483648)
    // ONE_LOGIN here and FROM_ACTIVITY on the meFragment route both use code 0, so the same code
    // can appear under different argument names on different routes.
    atlas["/me/loginByPhone"] = RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity::class.java, "/me/loginbyphone", "me", mutableMapOf<String, Int>("ONE_LOGIN" to 0), -1, -2147483648)
    atlas["/me/meActivity"] = RouteMeta.build(RouteType.ACTIVITY, MeActivity::class.java, "/me/meactivity", "me", null, -1, -2147483648)
    atlas["/me/meFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeFragment::class.java, "/me/mefragment", "me", mutableMapOf<String, Int>("FROM_ACTIVITY" to 0), -1, -2147483648)
    // In this last entry the channel argument has code 10, which no other route here uses. A new
    // route needs a line of this form with a key not used above, its class, the lower-cased path
    // and group "me".
    atlas["/me/videoListFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoListFragment::class.java, "/me/videolistfragment", "me", mutableMapOf<String, Int>("channel" to 10), -1, -2147483648)
  }
}
