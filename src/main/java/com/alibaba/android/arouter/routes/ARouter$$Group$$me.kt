package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.AboutUsActivity
import com.dravator.basic.me.activity.AnswerActivity
import com.dravator.basic.me.activity.BeansDetailActivity
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity
import com.dravator.basic.me.activity.BindingCottageActivity
import com.dravator.basic.me.activity.BindingStreetActivity
import com.dravator.basic.me.activity.BroadcastSettingActivity
import com.dravator.basic.me.activity.BurstDetailActivity
import com.dravator.basic.me.activity.BurstListActivity
import com.dravator.basic.me.activity.BurstSubmitActivity
import com.dravator.basic.me.activity.CheckUserLoginActivity
import com.dravator.basic.me.activity.ExaminationActivity
import com.dravator.basic.me.activity.ExaminationListActivity
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FeedBackDetailActivity
import com.dravator.basic.me.activity.FeedBackListActivity
import com.dravator.basic.me.activity.FindPwdActivity
import com.dravator.basic.me.activity.FontSizeSettingActivity
import com.dravator.basic.me.activity.HistoryActivity
import com.dravator.basic.me.activity.IdCardLastFourVerifyActivity
import com.dravator.basic.me.activity.IntegralDetailActivity
import com.dravator.basic.me.activity.IntegralRuleActivity
import com.dravator.basic.me.activity.InviteCodeActivity
import com.dravator.basic.me.activity.LeaveMessageActivity
import com.dravator.basic.me.activity.LightHouseActivity
import com.dravator.basic.me.activity.LiveAppointmentActivity
import com.dravator.basic.me.activity.LiveNewAppointmentActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.MeActivity
import com.dravator.basic.me.activity.ModifyInfoActivity
import com.dravator.basic.me.activity.ModifyPwdActivity
import com.dravator.basic.me.activity.MyCKXXMsgActivity
import com.dravator.basic.me.activity.MyCKXXMsgDetailActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.MyEntryActivity
import com.dravator.basic.me.activity.PromotionActivity
import com.dravator.basic.me.activity.PushDetailActivity
import com.dravator.basic.me.activity.PushListActivity
import com.dravator.basic.me.activity.RealNameAuthenticationActivity
import com.dravator.basic.me.activity.ReceivedCommentActivity
import com.dravator.basic.me.activity.SetPassActivity
import com.dravator.basic.me.activity.SettingActivity
import com.dravator.basic.me.activity.SlidingVerifyActivity
import com.dravator.basic.me.activity.XuanChengModifyPwdActivity
import com.dravator.basic.me.fragment.AnswerFragment
import com.dravator.basic.me.fragment.BurstDetailFragment
import com.dravator.basic.me.fragment.BurstListFragment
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
import com.dravator.basic.me.fragment.MeStyle2Fragment
import com.dravator.basic.me.fragment.MeStyle3Fragment
import com.dravator.basic.me.fragment.MeStyleWDXCFragment
import com.dravator.basic.me.fragment.MediaCommentFragment
import com.dravator.basic.me.fragment.MyMessageFragment
import com.dravator.basic.me.fragment.NewsCommentFragment
import com.dravator.basic.me.fragment.StraitCircleCommentFragment
import com.dravator.basic.me.fragment.TranslationMessageFragment
import com.dravator.basic.me.shot.ShotDetailsActivity
import com.dravator.basic.me.shot.VideoListFragment

/**
 * Route table for the "me" group. Every key starts with "/me/" and every entry passes "me" as its
 * group, so all routes here load together when this group is loaded.
 */
class `ARouter$$Group$$me` : IRouteGroup {
  /**
   * Adds every route of the group to atlas, keyed by path. Put overwrites, so a key already in
   * atlas is replaced by the entry here. No two keys below are the same, so their order (ASCII,
   * with upper case before lower) does not change the result.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is skipped, and nothing is registered.
    if (atlas == null) {
      return
    }
    // The key keeps its mixed case, while the path stored in RouteMeta is fully lowercased
    // ("/me/AboutUsActivity" becomes "/me/aboutusactivity"). Map lookup by key is case-sensitive,
    // so callers must use the key spelling exactly. The null argument means the route declares no
    // injected extras. Priority is -1 on every entry. The last argument, -2147483648, is
    // Int.MIN_VALUE, which is only the sign bit (0x80000000), and it is the same on every entry.
    atlas["/me/AboutUsActivity"] = RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity::class.java, "/me/aboutusactivity", "me", null, -1, -2147483648)
    atlas["/me/AnswerActivity"] = RouteMeta.build(RouteType.ACTIVITY, AnswerActivity::class.java, "/me/answeractivity", "me", null, -1, -2147483648)
    atlas["/me/BroadcastSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, BroadcastSettingActivity::class.java, "/me/broadcastsettingactivity", "me", null, -1, -2147483648)
    atlas["/me/BurstDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, BurstDetailActivity::class.java, "/me/burstdetailactivity", "me", null, -1, -2147483648)
    atlas["/me/BurstSubmitActivity"] = RouteMeta.build(RouteType.ACTIVITY, BurstSubmitActivity::class.java, "/me/burstsubmitactivity", "me", null, -1, -2147483648)
    // This key is upper case with underscores rather than the class name. Its stored path is the
    // lowercased "/me/check_user_login".
    atlas["/me/CHECK_USER_LOGIN"] = RouteMeta.build(RouteType.ACTIVITY, CheckUserLoginActivity::class.java, "/me/check_user_login", "me", null, -1, -2147483648)
    atlas["/me/FeedBackActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity::class.java, "/me/feedbackactivity", "me", null, -1, -2147483648)
    atlas["/me/FeedBackDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackDetailActivity::class.java, "/me/feedbackdetailactivity", "me", null, -1, -2147483648)
    atlas["/me/FeedBackListActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackListActivity::class.java, "/me/feedbacklistactivity", "me", null, -1, -2147483648)
    atlas["/me/FindPwdActivity"] = RouteMeta.build(RouteType.ACTIVITY, FindPwdActivity::class.java, "/me/findpwdactivity", "me", null, -1, -2147483648)
    atlas["/me/FontSizeSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, FontSizeSettingActivity::class.java, "/me/fontsizesettingactivity", "me", null, -1, -2147483648)
    atlas["/me/HistoryActivity"] = RouteMeta.build(RouteType.ACTIVITY, HistoryActivity::class.java, "/me/historyactivity", "me", null, -1, -2147483648)
    // RouteType.FRAGMENT, not the path, marks this entry as a fragment, although the key has no
    // "fragment/" segment.
    atlas["/me/IntegralDaysTaskFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralDaysTaskFragment::class.java, "/me/integraldaystaskfragment", "me", null, -1, -2147483648)
    atlas["/me/LeaveMessageActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaveMessageActivity::class.java, "/me/leavemessageactivity", "me", null, -1, -2147483648)
    atlas["/me/MeBSGCFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeBSGCFragment::class.java, "/me/mebsgcfragment", "me", null, -1, -2147483648)
    atlas["/me/MeHuiZhouFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeHuiZhouFragment::class.java, "/me/mehuizhoufragment", "me", null, -1, -2147483648)
    atlas["/me/MeStyle3Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyle3Fragment::class.java, "/me/mestyle3fragment", "me", null, -1, -2147483648)
    atlas["/me/ModifyInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY, ModifyInfoActivity::class.java, "/me/modifyinfoactivity", "me", null, -1, -2147483648)
    atlas["/me/ModifyPwdActivity"] = RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity::class.java, "/me/modifypwdactivity", "me", null, -1, -2147483648)
    atlas["/me/MyCKXXMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCKXXMsgActivity::class.java, "/me/myckxxmsgactivity", "me", null, -1, -2147483648)
    atlas["/me/MyCKXXMsgDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCKXXMsgDetailActivity::class.java, "/me/myckxxmsgdetailactivity", "me", null, -1, -2147483648)
    atlas["/me/MyCollectActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity::class.java, "/me/mycollectactivity", "me", null, -1, -2147483648)
    atlas["/me/MyEntryActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyEntryActivity::class.java, "/me/myentryactivity", "me", null, -1, -2147483648)
    atlas["/me/MyMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, MyMessageFragment::class.java, "/me/mymessagefragment", "me", null, -1, -2147483648)
    // The key names MyMsgActivity but the target is PushListActivity. Code that wants
    // PushListActivity must use this key, and "/me/PushDetailActivity" is a separate route.
    atlas["/me/MyMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, PushListActivity::class.java, "/me/mymsgactivity", "me", null, -1, -2147483648)
    atlas["/me/PromotionActivity"] = RouteMeta.build(RouteType.ACTIVITY, PromotionActivity::class.java, "/me/promotionactivity", "me", null, -1, -2147483648)
    atlas["/me/PushDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PushDetailActivity::class.java, "/me/pushdetailactivity", "me", null, -1, -2147483648)
    atlas["/me/RealNameAuthenticationActivity"] = RouteMeta.build(RouteType.ACTIVITY, RealNameAuthenticationActivity::class.java, "/me/realnameauthenticationactivity", "me", null, -1, -2147483648)
    atlas["/me/ReceivedCommentActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReceivedCommentActivity::class.java, "/me/receivedcommentactivity", "me", null, -1, -2147483648)
    atlas["/me/SetPassActivity"] = RouteMeta.build(RouteType.ACTIVITY, SetPassActivity::class.java, "/me/setpassactivity", "me", null, -1, -2147483648)
    // The key says ShotDetailActivity while the class is ShotDetailsActivity. The map lists one
    // extra, "SHOT_ID", paired with the library's type code for how that value is injected.
    atlas["/me/ShotDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShotDetailsActivity::class.java, "/me/shotdetailactivity", "me", mutableMapOf<String, Int>("SHOT_ID" to 8), -1, -2147483648)
    atlas["/me/TranslationMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, TranslationMessageFragment::class.java, "/me/translationmessagefragment", "me", null, -1, -2147483648)
    atlas["/me/XuanChengModifyPwdActivity"] = RouteMeta.build(RouteType.ACTIVITY, XuanChengModifyPwdActivity::class.java, "/me/xuanchengmodifypwdactivity", "me", null, -1, -2147483648)
    // This route sits under "/me/activity/" but is typed FRAGMENT. The segment is only part of the
    // key and does not decide the route type.
    atlas["/me/activity/AnswerFragment"] = RouteMeta.build(RouteType.FRAGMENT, AnswerFragment::class.java, "/me/activity/answerfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/BeansDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, BeansDetailActivity::class.java, "/me/activity/beansdetailactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/BindingCottageActivity"] = RouteMeta.build(RouteType.ACTIVITY, BindingCottageActivity::class.java, "/me/activity/bindingcottageactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/BindingStreetActivity"] = RouteMeta.build(RouteType.ACTIVITY, BindingStreetActivity::class.java, "/me/activity/bindingstreetactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/BurstDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, BurstDetailFragment::class.java, "/me/activity/burstdetailfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/CollectionFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionFragment::class.java, "/me/activity/collectionfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/CollectionMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionMediaFragment::class.java, "/me/activity/collectionmediafragment", "me", null, -1, -2147483648)
    atlas["/me/activity/ExaminationActivity"] = RouteMeta.build(RouteType.ACTIVITY, ExaminationActivity::class.java, "/me/activity/examinationactivity", "me", null, -1, -2147483648)
    // This route and "/me/activity/ExaminationListFragment" both declare an extra named "type"
    // with the same code. Keeping the two in step lets one set of arguments serve either target.
    atlas["/me/activity/ExaminationListActivity"] = RouteMeta.build(RouteType.ACTIVITY, ExaminationListActivity::class.java, "/me/activity/examinationlistactivity", "me", mutableMapOf<String, Int>("type" to 3), -1, -2147483648)
    atlas["/me/activity/ExaminationListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ExaminationListFragment::class.java, "/me/activity/examinationlistfragment", "me", mutableMapOf<String, Int>("type" to 3), -1, -2147483648)
    // This route declares two extras, "user_id" and "us", and both carry the same type code. Each
    // name must match the injected field on the target exactly.
    atlas["/me/activity/IdCardLastFourVerifyActivity"] = RouteMeta.build(RouteType.ACTIVITY, IdCardLastFourVerifyActivity::class.java, "/me/activity/idcardlastfourverifyactivity", "me", mutableMapOf<String, Int>("user_id" to 8, "us" to 8), -1, -2147483648)
    atlas["/me/activity/IntegralDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity::class.java, "/me/activity/integraldetailactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/IntegralFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralFragment::class.java, "/me/activity/integralfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/IntegralRuleActivity"] = RouteMeta.build(RouteType.ACTIVITY, IntegralRuleActivity::class.java, "/me/activity/integralruleactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/InviteCodeActivity"] = RouteMeta.build(RouteType.ACTIVITY, InviteCodeActivity::class.java, "/me/activity/invitecodeactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/LeaveMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaveMessageFragment::class.java, "/me/activity/leavemessagefragment", "me", null, -1, -2147483648)
    atlas["/me/activity/LightHouseActivity"] = RouteMeta.build(RouteType.ACTIVITY, LightHouseActivity::class.java, "/me/activity/lighthouseactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/LiveAppointmentActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveAppointmentActivity::class.java, "/me/activity/liveappointmentactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/LiveNewAppointmentActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewAppointmentActivity::class.java, "/me/activity/livenewappointmentactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/MediaCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaCommentFragment::class.java, "/me/activity/mediacommentfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/NewsCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsCommentFragment::class.java, "/me/activity/newscommentfragment", "me", null, -1, -2147483648)
    atlas["/me/activity/SettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, SettingActivity::class.java, "/me/activity/settingactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/SlidingVerifyActivity"] = RouteMeta.build(RouteType.ACTIVITY, SlidingVerifyActivity::class.java, "/me/activity/slidingverifyactivity", "me", null, -1, -2147483648)
    atlas["/me/activity/StraitCircleCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, StraitCircleCommentFragment::class.java, "/me/activity/straitcirclecommentfragment", "me", null, -1, -2147483648)
    // From here on the keys use lowerCamel names that differ from the class names (bindPhone is
    // BindOrModifyPhoneActivity, and burstActivity and burstFragment are the list screens). They
    // sort after the "/me/activity/" keys only because lower-case letters come after upper case in
    // ASCII.
    atlas["/me/bindPhone"] = RouteMeta.build(RouteType.ACTIVITY, BindOrModifyPhoneActivity::class.java, "/me/bindphone", "me", null, -1, -2147483648)
    atlas["/me/burstActivity"] = RouteMeta.build(RouteType.ACTIVITY, BurstListActivity::class.java, "/me/burstactivity", "me", null, -1, -2147483648)
    atlas["/me/burstFragment"] = RouteMeta.build(RouteType.FRAGMENT, BurstListFragment::class.java, "/me/burstfragment", "me", null, -1, -2147483648)
    atlas["/me/fragment/LiveAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveAppointmentFragment::class.java, "/me/fragment/liveappointmentfragment", "me", null, -1, -2147483648)
    atlas["/me/fragment/LiveNewAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewAppointmentFragment::class.java, "/me/fragment/livenewappointmentfragment", "me", null, -1, -2147483648)
    // The one declared extra is "ONE_LOGIN". Only names listed in this map get the type-coded
    // injection for this route.
    atlas["/me/loginByPhone"] = RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity::class.java, "/me/loginbyphone", "me", mutableMapOf<String, Int>("ONE_LOGIN" to 0), -1, -2147483648)
    atlas["/me/meActivity"] = RouteMeta.build(RouteType.ACTIVITY, MeActivity::class.java, "/me/meactivity", "me", null, -1, -2147483648)
    // MeFragment and MeStyle2Fragment both declare "FROM_ACTIVITY" with the same code.
    // MeStyle3Fragment, MeBSGCFragment, MeHuiZhouFragment and MeStyleWDXCFragment declare none.
    atlas["/me/meFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeFragment::class.java, "/me/mefragment", "me", mutableMapOf<String, Int>("FROM_ACTIVITY" to 0), -1, -2147483648)
    atlas["/me/meStyle2Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyle2Fragment::class.java, "/me/mestyle2fragment", "me", mutableMapOf<String, Int>("FROM_ACTIVITY" to 0), -1, -2147483648)
    atlas["/me/meStyleWDXCFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyleWDXCFragment::class.java, "/me/mestylewdxcfragment", "me", null, -1, -2147483648)
    // The one declared extra is "channel", with a type code different from every other entry in
    // this group.
    atlas["/me/videoListFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoListFragment::class.java, "/me/videolistfragment", "me", mutableMapOf<String, Int>("channel" to 10), -1, -2147483648)
  }
}
