package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.activity.AQMediaDetailActivity
import com.dravator.basic.subscribe.activity.InputQuestionActivity
import com.dravator.basic.subscribe.activity.MCommentsActivity
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity
import com.dravator.basic.subscribe.activity.MediaChooseActivity
import com.dravator.basic.subscribe.activity.MediaDetailActivity
import com.dravator.basic.subscribe.activity.MediaFollowActivity
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.activity.MediaVerticalVideoActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity
import com.dravator.basic.subscribe.activity.PaiPreviewActivity
import com.dravator.basic.subscribe.activity.PaiPublishActivity
import com.dravator.basic.subscribe.activity.PaiSearchSearchActivity
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity
import com.dravator.basic.subscribe.activity.QueryQuestionByMediaActivity
import com.dravator.basic.subscribe.activity.QuestionDetailActivity
import com.dravator.basic.subscribe.activity.ReplyQuestionActivity
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity
import com.dravator.basic.subscribe.activity.StyleCardMediaActivity
import com.dravator.basic.subscribe.activity.SubsSearchActivity
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity
import com.dravator.basic.subscribe.fragment.GuiYangPlusFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment
import com.dravator.basic.subscribe.fragment.MediaFragment
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment
import com.dravator.basic.subscribe.fragment.MediaNewsListFragment
import com.dravator.basic.subscribe.fragment.PaiFragment
import com.dravator.basic.subscribe.fragment.PaiSearchFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.RecommendListFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.basic.subscribe.fragment.SpecialListFragment
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment
import com.dravator.basic.subscribe.fragment.SubscribeFragment
import com.dravator.basic.subscribe.fragment.SubscribeListFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment
import com.dravator.basic.subscribe.service.SubscribeServiceImp

// Class name is looked up by ARouter at runtime
class `ARouter$$Group$$subscribe` : IRouteGroup {
  /**
   * Fills the route table for group "subscribe". Each key is the exact path callers pass, so
   * renaming a key breaks every caller still using the old string. A null table leaves nothing to
   * fill, and the method returns at once.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    // Arguments in order: route type, target class, path, group, extra-name to type-code map,
    // priority, extra value. The path is the key lowercased and the group is the key's first
    // segment, so keep both in step when a key changes. The map names the extras injected into the
    // target, so a renamed field in the target class must be renamed here too.
    atlas.put("/subscribe/AQMediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AQMediaDetailActivity::class.java, "/subscribe/aqmediadetailactivity", "subscribe", mutableMapOf(Pair("sourceType", 3), Pair("mediaId", 8)), -1, -2147483648))
    // A null map declares no extras for injection into this target.
    atlas.put("/subscribe/InputQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, InputQuestionActivity::class.java, "/subscribe/inputquestionactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/JiaXiuMediaFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaFragment::class.java, "/subscribe/jiaxiumediafragment", "subscribe", mutableMapOf(Pair("code", 8)), -1, -2147483648))
    atlas.put("/subscribe/MCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsActivity::class.java, "/subscribe/mcommentsactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/MCommentsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsDetailActivity::class.java, "/subscribe/mcommentsdetailactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/MediaChooseActivity", RouteMeta.build(RouteType.ACTIVITY, MediaChooseActivity::class.java, "/subscribe/mediachooseactivity", "subscribe", null, -1, -2147483648))
    // Declares the same two extras, with the same type codes, as the AQMediaDetailActivity route.
    atlas.put("/subscribe/MediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity::class.java, "/subscribe/mediadetailactivity", "subscribe", mutableMapOf(Pair("sourceType", 3), Pair("mediaId", 8)), -1, -2147483648))
    // The key says MediaLiveNewsListFragment while the class is MediaLiveListFragment. Lookups go
    // by key, never by class name.
    atlas.put("/subscribe/MediaLiveNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaLiveListFragment::class.java, "/subscribe/medialivenewslistfragment", "subscribe", mutableMapOf(Pair("searchKey", 8), Pair("mChannelCode", 8)), -1, -2147483648))
    atlas.put("/subscribe/MediaShortVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, MediaShortVideoListActivity::class.java, "/subscribe/mediashortvideolistactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/MediaVerticalVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVerticalVideoActivity::class.java, "/subscribe/mediaverticalvideoactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/MyPaiListActivity", RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity::class.java, "/subscribe/mypailistactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/PaiFragment", RouteMeta.build(RouteType.FRAGMENT, PaiFragment::class.java, "/subscribe/paifragment", "subscribe", mutableMapOf(Pair("channel", 10)), -1, -2147483648))
    atlas.put("/subscribe/PaiPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PaiPreviewActivity::class.java, "/subscribe/paipreviewactivity", "subscribe", mutableMapOf(Pair("videoPath", 8), Pair("coverPath", 8)), -1, -2147483648))
    atlas.put("/subscribe/PaiPublishActivity", RouteMeta.build(RouteType.ACTIVITY, PaiPublishActivity::class.java, "/subscribe/paipublishactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/PaiSearchSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PaiSearchSearchActivity::class.java, "/subscribe/paisearchsearchactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/PrivateLettersDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateLettersDetailActivity::class.java, "/subscribe/privatelettersdetailactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/QueryQuestionByMediaActivity", RouteMeta.build(RouteType.ACTIVITY, QueryQuestionByMediaActivity::class.java, "/subscribe/queryquestionbymediaactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity::class.java, "/subscribe/questiondetailactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/ReplyQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, ReplyQuestionActivity::class.java, "/subscribe/replyquestionactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/SendAndReplyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SendAndReplyMsgActivity::class.java, "/subscribe/sendandreplymsgactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/StyleCardMediaActivity", RouteMeta.build(RouteType.ACTIVITY, StyleCardMediaActivity::class.java, "/subscribe/stylecardmediaactivity", "subscribe", mutableMapOf(Pair("styleCardId", 8)), -1, -2147483648))
    atlas.put("/subscribe/SubsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SubsSearchActivity::class.java, "/subscribe/subssearchactivity", "subscribe", mutableMapOf(Pair("code", 8)), -1, -2147483648))
    // Key and class differ here: callers ask for contentDetailActivity and get
    // MediaNewsDetailActivity. Map lookup is case-sensitive, so the lowercase start after the
    // group segment must be kept, as in the later lowercase keys.
    atlas.put("/subscribe/contentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity::class.java, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/GuiYangPlusFragment", RouteMeta.build(RouteType.FRAGMENT, GuiYangPlusFragment::class.java, "/subscribe/fragment/guiyangplusfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/JiaXiuMediaNewsFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaNewsFragment::class.java, "/subscribe/fragment/jiaxiumedianewsfragment", "subscribe", mutableMapOf(Pair("code", 8), Pair("type", 3)), -1, -2147483648))
    atlas.put("/subscribe/fragment/MediaNewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment::class.java, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/MediaNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaNewsListFragment::class.java, "/subscribe/fragment/medianewslistfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/PaiSearchFragment", RouteMeta.build(RouteType.FRAGMENT, PaiSearchFragment::class.java, "/subscribe/fragment/paisearchfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/QueryQuestionByMediaFragment", RouteMeta.build(RouteType.FRAGMENT, QueryQuestionByMediaFragment::class.java, "/subscribe/fragment/queryquestionbymediafragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/RecommendListFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendListFragment::class.java, "/subscribe/fragment/recommendlistfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/ServicePrivateLettersFragment", RouteMeta.build(RouteType.FRAGMENT, ServicePrivateLettersFragment::class.java, "/subscribe/fragment/serviceprivatelettersfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/SpecialListFragment", RouteMeta.build(RouteType.FRAGMENT, SpecialListFragment::class.java, "/subscribe/fragment/speciallistfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/SubcribeMeidaFragment", RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment::class.java, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/SubscribeListFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment::class.java, "/subscribe/fragment/subscribelistfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/SubscribeNewsFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/mediaFollowActivity", RouteMeta.build(RouteType.ACTIVITY, MediaFollowActivity::class.java, "/subscribe/mediafollowactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/mediaFragment", RouteMeta.build(RouteType.FRAGMENT, MediaFragment::class.java, "/subscribe/mediafragment", "subscribe", mutableMapOf(Pair("channel", 10), Pair("type", 3)), -1, -2147483648))
    // A PROVIDER entry is resolved to a SubscribeServiceImp instance rather than launched as a
    // screen. This path is how other modules reach it.
    atlas.put("/subscribe/mediaService", RouteMeta.build(RouteType.PROVIDER, SubscribeServiceImp::class.java, "/subscribe/mediaservice", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/shortVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoCommitActivity::class.java, "/subscribe/shortvideoactivity", "subscribe", mutableMapOf(Pair("bundle", 10)), -1, -2147483648))
    atlas.put("/subscribe/subscribeFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment::class.java, "/subscribe/subscribefragment", "subscribe", mutableMapOf(Pair("type", 3)), -1, -2147483648))
    atlas.put("/subscribe/subscribeMoreActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeMoreActivity::class.java, "/subscribe/subscribemoreactivity", "subscribe", mutableMapOf(Pair("channelCode", 8)), -1, -2147483648))
    atlas.put("/subscribe/subscribeSearchFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mutableMapOf(Pair("searchKey", 8)), -1, -2147483648))
    // The extra name live_media_bean must match the target's field name exactly, underscore
    // included.
    atlas.put("/subscribe/videoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity::class.java, "/subscribe/videodetailactivity", "subscribe", mutableMapOf(Pair("live_media_bean", 10), Pair("cId", 8)), -1, -2147483648))
    // put replaces any earlier entry with the same key, so a duplicated key would keep only the
    // last registration. Every key in this table is distinct.
    atlas.put("/subscribe/webDetailRecommendList", RouteMeta.build(RouteType.ACTIVITY, NewsRecommendListActivity::class.java, "/subscribe/webdetailrecommendlist", "subscribe", mutableMapOf(Pair("result", 10), Pair("contentId", 8)), -1, -2147483648))
  }
}
