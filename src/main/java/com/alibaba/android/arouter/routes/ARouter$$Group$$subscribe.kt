/*
 * Registers every route of the subscribe group: loadInto takes the router's route map and puts one
 * RouteMeta per key, tying a path string to an activity or fragment class and to the names of
 * extras to inject. Each call builds all 27 entries afresh and writes them with put, so an entry
 * already stored under the same key is replaced and entries under other keys are left alone. All
 * entries share the group subscribe, priority -1 and the same last value, Int.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.activity.InputQuestionActivity
import com.dravator.basic.subscribe.activity.MCommentsActivity
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity
import com.dravator.basic.subscribe.activity.MediaDetailActivity
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity
import com.dravator.basic.subscribe.activity.QuestionDetailActivity
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity
import com.dravator.basic.subscribe.activity.SubsSearchActivity
import com.dravator.basic.subscribe.fragment.GuiYangPlusFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment
import com.dravator.basic.subscribe.fragment.PaiFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.RecommendListFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.basic.subscribe.fragment.SpecialListFragment
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment
import com.dravator.basic.subscribe.fragment.SubscribeFragment
import com.dravator.basic.subscribe.fragment.SubscribeListFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment

// Class name is looked up by ARouter at runtime
class `ARouter$$Group$$subscribe` : IRouteGroup {
  /**
   * Nothing here reads the map, so the result does not depend on what the map already holds;
   * calling it twice just stores equal entries again under the same keys.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map means there is nowhere to register: the method returns before any put, so no
    // route of this group is added and nothing is thrown.
    if (atlas == null) {
      return
    }
    // Arguments in order: route type, target class, path, group, extra-name to type-code map,
    // priority, extra value. The path is the key lowercased and the group is the key's first
    // segment, so keep both in step when a key changes. The map names the extras injected into the
    // target, so a renamed field in the target class must be renamed here too.
    // A null map declares no extras for injection into this target.
    atlas.put("/subscribe/InputQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, InputQuestionActivity::class.java, "/subscribe/inputquestionactivity", "subscribe", null, -1, -2147483648))
    // RouteType.FRAGMENT marks the target as a fragment rather than an activity; its extra code
    // with type code 8 is the same pair that SubsSearchActivity declares below.
    atlas.put("/subscribe/JiaXiuMediaFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaFragment::class.java, "/subscribe/jiaxiumediafragment", "subscribe", mutableMapOf(Pair("code", 8)), -1, -2147483648))
    atlas.put("/subscribe/MCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsActivity::class.java, "/subscribe/mcommentsactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/MCommentsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsDetailActivity::class.java, "/subscribe/mcommentsdetailactivity", "subscribe", null, -1, -2147483648))
    // A target may declare several extras, each name with its own type code: here sourceType gets
    // 3 and mediaId gets 8.
    atlas.put("/subscribe/MediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity::class.java, "/subscribe/mediadetailactivity", "subscribe", mutableMapOf(Pair("sourceType", 3), Pair("mediaId", 8)), -1, -2147483648))
    atlas.put("/subscribe/MediaShortVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, MediaShortVideoListActivity::class.java, "/subscribe/mediashortvideolistactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/MyPaiListActivity", RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity::class.java, "/subscribe/mypailistactivity", "subscribe", null, -1, -2147483648))
    // Type code 10 also appears for bundle, live_media_bean and result below; each code is tied to
    // its extra, not to the target.
    atlas.put("/subscribe/PaiFragment", RouteMeta.build(RouteType.FRAGMENT, PaiFragment::class.java, "/subscribe/paifragment", "subscribe", mutableMapOf(Pair("channel", 10)), -1, -2147483648))
    atlas.put("/subscribe/PrivateLettersDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateLettersDetailActivity::class.java, "/subscribe/privatelettersdetailactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity::class.java, "/subscribe/questiondetailactivity", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/SendAndReplyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SendAndReplyMsgActivity::class.java, "/subscribe/sendandreplymsgactivity", "subscribe", null, -1, -2147483648))
    // This activity takes the same code extra as JiaXiuMediaFragment, so both targets receive a
    // value under one shared name.
    atlas.put("/subscribe/SubsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SubsSearchActivity::class.java, "/subscribe/subssearchactivity", "subscribe", mutableMapOf(Pair("code", 8)), -1, -2147483648))
    // The key does not repeat the class name: /subscribe/contentDetailActivity opens
    // MediaNewsDetailActivity, so a search for the class name will not turn up the key that
    // callers must use.
    atlas.put("/subscribe/contentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity::class.java, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648))
    // Keys with a fragment segment still belong to group subscribe, since only the first segment
    // counts; for this key the stored path becomes /subscribe/fragment/guiyangplusfragment.
    atlas.put("/subscribe/fragment/GuiYangPlusFragment", RouteMeta.build(RouteType.FRAGMENT, GuiYangPlusFragment::class.java, "/subscribe/fragment/guiyangplusfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/MediaNewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment::class.java, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/QueryQuestionByMediaFragment", RouteMeta.build(RouteType.FRAGMENT, QueryQuestionByMediaFragment::class.java, "/subscribe/fragment/queryquestionbymediafragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/RecommendListFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendListFragment::class.java, "/subscribe/fragment/recommendlistfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/ServicePrivateLettersFragment", RouteMeta.build(RouteType.FRAGMENT, ServicePrivateLettersFragment::class.java, "/subscribe/fragment/serviceprivatelettersfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/SpecialListFragment", RouteMeta.build(RouteType.FRAGMENT, SpecialListFragment::class.java, "/subscribe/fragment/speciallistfragment", "subscribe", null, -1, -2147483648))
    // Key and class both keep the spelling SubcribeMeidaFragment; map keys match exactly, case
    // included, so a caller must write it this way.
    atlas.put("/subscribe/fragment/SubcribeMeidaFragment", RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment::class.java, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/SubscribeListFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment::class.java, "/subscribe/fragment/subscribelistfragment", "subscribe", null, -1, -2147483648))
    atlas.put("/subscribe/fragment/SubscribeNewsFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648))
    // The key shortVideoActivity leads to ShortVideoCommitActivity, which declares one extra,
    // bundle.
    atlas.put("/subscribe/shortVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoCommitActivity::class.java, "/subscribe/shortvideoactivity", "subscribe", mutableMapOf(Pair("bundle", 10)), -1, -2147483648))
    // Keys from here on start with a lowercase word, unlike most above; the lowercased path hides
    // that, but a lookup by key still needs the exact case.
    atlas.put("/subscribe/subscribeFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment::class.java, "/subscribe/subscribefragment", "subscribe", mutableMapOf(Pair("type", 3)), -1, -2147483648))
    atlas.put("/subscribe/subscribeSearchFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mutableMapOf(Pair("searchKey", 8)), -1, -2147483648))
    // videoDetailActivity opens MediaVideoDetailActivity and declares two extras, live_media_bean
    // with code 10 and cId with code 8.
    atlas.put("/subscribe/videoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity::class.java, "/subscribe/videodetailactivity", "subscribe", mutableMapOf(Pair("live_media_bean", 10), Pair("cId", 8)), -1, -2147483648))
    // webDetailRecommendList opens NewsRecommendListActivity with result and contentId; as with
    // every entry, a second put under this key would replace it rather than add another.
    atlas.put("/subscribe/webDetailRecommendList", RouteMeta.build(RouteType.ACTIVITY, NewsRecommendListActivity::class.java, "/subscribe/webdetailrecommendlist", "subscribe", mutableMapOf(Pair("result", 10), Pair("contentId", 8)), -1, -2147483648))
  }
}
