/*
 * Registers the screens of the "main" group by writing one RouteMeta per path into a map that is
 * passed in. The only method, loadInto, does nothing but fill that map. Each entry pairs a path
 * string with the class it opens and records whether that class is an activity or a fragment. It
 * also stores a lowercased copy of the path, the group name and an optional map from parameter
 * name to an integer code. No state is kept between calls, so a second call rewrites the same 77
 * keys with fresh RouteMeta objects, and adding a screen means adding one put with the key callers
 * navigate by.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.main.activity.BasicFunctionsActivity
import com.dravator.basic.main.activity.ClassifySearchActivity
import com.dravator.basic.main.activity.DGServiceSearchActivity
import com.dravator.basic.main.activity.ElderEditionMainActivity
import com.dravator.basic.main.activity.FlyCardActivity
import com.dravator.basic.main.activity.InnerModule46ChannelActivity
import com.dravator.basic.main.activity.InstitutionsActivity
import com.dravator.basic.main.activity.JYQHElderEditionMainActivity
import com.dravator.basic.main.activity.LabelNewsActivity
import com.dravator.basic.main.activity.LeaderDetailActivity
import com.dravator.basic.main.activity.LeaderListActivity
import com.dravator.basic.main.activity.LiveReportActivity
import com.dravator.basic.main.activity.LocalSearchActivity
import com.dravator.basic.main.activity.MainActivity
import com.dravator.basic.main.activity.NewsActivity
import com.dravator.basic.main.activity.QinLaiNavigationActivity
import com.dravator.basic.main.activity.ReadNewsActivity
import com.dravator.basic.main.activity.SearchActivity
import com.dravator.basic.main.activity.SelectChannelActivity
import com.dravator.basic.main.activity.SelectFirstActivity
import com.dravator.basic.main.activity.SelectLocationActivity
import com.dravator.basic.main.activity.SelectedNewsPaperActivity
import com.dravator.basic.main.activity.ServiceActivity
import com.dravator.basic.main.activity.ServiceManageActivity
import com.dravator.basic.main.activity.SmartRobotActivity
import com.dravator.basic.main.activity.StyleCardMoreActivity
import com.dravator.basic.main.activity.SubstationActivity
import com.dravator.basic.main.activity.SubstationDetailActivity
import com.dravator.basic.main.fragment.BeiHaiMinshengFragment
import com.dravator.basic.main.fragment.ChildChannelFragment
import com.dravator.basic.main.fragment.ChildChannelJiaYuanFragment
import com.dravator.basic.main.fragment.DGServiceFragment
import com.dravator.basic.main.fragment.EmptyChannelFragment
import com.dravator.basic.main.fragment.GovernmentServiceFragment
import com.dravator.basic.main.fragment.HjServiceFragment
import com.dravator.basic.main.fragment.LeaderListStyle4Fragment
import com.dravator.basic.main.fragment.LeaderNewsContentFragment
import com.dravator.basic.main.fragment.LeaderParentFragment
import com.dravator.basic.main.fragment.LiveExplorationShopFragment
import com.dravator.basic.main.fragment.LiveFullscreenFragment
import com.dravator.basic.main.fragment.MainAQFragment
import com.dravator.basic.main.fragment.MainBSGCFragment
import com.dravator.basic.main.fragment.MainDGFragment
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.MainSGY2Fragment
import com.dravator.basic.main.fragment.MainSGY3Fragment
import com.dravator.basic.main.fragment.MainSGYFragment
import com.dravator.basic.main.fragment.MainSHSJFragment
import com.dravator.basic.main.fragment.MainWAXCFragment
import com.dravator.basic.main.fragment.MainWDXCFragment
import com.dravator.basic.main.fragment.MainWZFragment
import com.dravator.basic.main.fragment.MainZJJFragment
import com.dravator.basic.main.fragment.MainZhuoZhouFragment
import com.dravator.basic.main.fragment.NewsShortVideoFragment
import com.dravator.basic.main.fragment.NuanRongRongFragment
import com.dravator.basic.main.fragment.ServiceContentFragment
import com.dravator.basic.main.fragment.ServiceListFragment
import com.dravator.basic.main.fragment.ServiceOtherLinkFragment
import com.dravator.basic.main.fragment.ServiceRecommendFragment
import com.dravator.basic.main.fragment.SixShuangFragment
import com.dravator.basic.main.fragment.SjServiceFragment
import com.dravator.basic.main.fragment.SubstationDetailFragment
import com.dravator.basic.main.fragment.SubstationFragment
import com.dravator.basic.main.fragment.UrlChannelFragment
import com.dravator.basic.main.fragment.UrlChannelOrdosBroadcastFragment
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.basic.main.fragment.VerticalShortVideoFragment
import com.dravator.basic.main.fragment.VideoLiveListFragment
import com.dravator.basic.main.guide.GuideActivity
import com.dravator.basic.main.guide.SplashActivity
import com.dravator.basic.main.guide.TbsReaderActivity
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.main.search.fragment.SearchProgramFragment
import com.dravator.basic.main.shortvideo.ShortVideoChannelHomeActivity
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment
import com.dravator.basic.main.shortvideo.ShortVideoListFragment

// ARouter loads this class by name, so the name must stay as it is.
public class `ARouter$$Group$$main` : IRouteGroup {
  /**
   * The caller owns the map and receives entries by mutation; nothing is returned, no existing
   * entry is removed, and a key written here replaces any earlier value stored under the same key.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // With a null map there is nowhere to write, so the method returns at once and registers no
    // route, without raising an exception.
    if(atlas == null){
        return
    }
    // Every entry has one shape. The key is the path as callers spell it, and the third argument
    // is that path in lower case ("/main/BasicFunctionsActivity" becomes
    // "/main/basicfunctionsactivity"). The group is always "main", the last two arguments are -1
    // and Int.MIN_VALUE on every route here, and a null fifth argument means the route declares no
    // named parameters.
    atlas.put("/main/BasicFunctionsActivity", RouteMeta.build(RouteType.ACTIVITY, BasicFunctionsActivity::class.java, "/main/basicfunctionsactivity", "main", null, -1, Int.MIN_VALUE))
    // RouteType.FRAGMENT records that the target is a fragment class rather than an activity, so
    // this first argument has to agree with the class passed next or the entry describes its
    // target wrongly.
    atlas.put("/main/BeiHaiMinshengFragment", RouteMeta.build(RouteType.FRAGMENT, BeiHaiMinshengFragment::class.java, "/main/beihaiminshengfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/DGServiceFragment", RouteMeta.build(RouteType.FRAGMENT, DGServiceFragment::class.java, "/main/dgservicefragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/DGServiceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DGServiceSearchActivity::class.java, "/main/dgservicesearchactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/ElderEditionMainActivity", RouteMeta.build(RouteType.ACTIVITY, ElderEditionMainActivity::class.java, "/main/eldereditionmainactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/EmptyChannelFragment", RouteMeta.build(RouteType.FRAGMENT, EmptyChannelFragment::class.java, "/main/emptychannelfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/FlyCardActivity", RouteMeta.build(RouteType.ACTIVITY, FlyCardActivity::class.java, "/main/flycardactivity", "main", null, -1, Int.MIN_VALUE))
    // The fifth argument maps parameter names to integer codes. Here one name, "tabName", has code
    // 8, the same code "tabName" gets in the HJServiceListFragment, SjServiceFragment and
    // serviceListFragment entries, so all four declare it alike.
    atlas.put("/main/GovernmentServiceFragment", RouteMeta.build(RouteType.FRAGMENT, GovernmentServiceFragment::class.java, "/main/governmentservicefragment", "main", mutableMapOf("tabName" to 8), -1, Int.MIN_VALUE))
    // Key and class differ: "/main/GovernmentServiceSearchActivity" opens LocalSearchActivity, so
    // renaming either the class or the key leaves the other unchanged, and callers must keep using
    // the key as written.
    atlas.put("/main/GovernmentServiceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, LocalSearchActivity::class.java, "/main/governmentservicesearchactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity::class.java, "/main/guideactivity", "main", null, -1, Int.MIN_VALUE))
    // The key spells "HJ" in capitals while the class is HjServiceFragment; map keys match
    // exactly, case included, so a lookup in this map under "/main/HjServiceListFragment" would
    // not find the entry.
    atlas.put("/main/HJServiceListFragment", RouteMeta.build(RouteType.FRAGMENT, HjServiceFragment::class.java, "/main/hjservicelistfragment", "main", mutableMapOf("tabName" to 8), -1, Int.MIN_VALUE))
    // One parameter, "channelCode", at code 8; the same name and code appear again in the
    // NewsActivity entry.
    atlas.put("/main/InnerModule46ChannelActivity", RouteMeta.build(RouteType.ACTIVITY, InnerModule46ChannelActivity::class.java, "/main/innermodule46channelactivity", "main", mutableMapOf("channelCode" to 8), -1, Int.MIN_VALUE))
    atlas.put("/main/JYQHElderEditionMainActivity", RouteMeta.build(RouteType.ACTIVITY, JYQHElderEditionMainActivity::class.java, "/main/jyqheldereditionmainactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/LabelNewsActivity", RouteMeta.build(RouteType.ACTIVITY, LabelNewsActivity::class.java, "/main/labelnewsactivity", "main", mutableMapOf("KEY_NEWS_LABEL" to 8), -1, Int.MIN_VALUE))
    atlas.put("/main/LeaderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LeaderDetailActivity::class.java, "/main/leaderdetailactivity", "main", null, -1, Int.MIN_VALUE))
    // "/main/LeaderFragment" opens LeaderParentFragment, not a class named LeaderFragment, so the
    // key cannot be derived from the class name.
    atlas.put("/main/LeaderFragment", RouteMeta.build(RouteType.FRAGMENT, LeaderParentFragment::class.java, "/main/leaderfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/LeaderListActivity", RouteMeta.build(RouteType.ACTIVITY, LeaderListActivity::class.java, "/main/leaderlistactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/LeaderListStyle4Fragment", RouteMeta.build(RouteType.FRAGMENT, LeaderListStyle4Fragment::class.java, "/main/leaderliststyle4fragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/LeaderNewsContentFragment", RouteMeta.build(RouteType.FRAGMENT, LeaderNewsContentFragment::class.java, "/main/leadernewscontentfragment", "main", null, -1, Int.MIN_VALUE))
    // "/main/LinkChannelFragment" opens UrlChannelFragment, while UrlChannelOrdosBroadcastFragment
    // and UrlFragment have keys of their own further down, so these are three separate routes.
    atlas.put("/main/LinkChannelFragment", RouteMeta.build(RouteType.FRAGMENT, UrlChannelFragment::class.java, "/main/linkchannelfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/LiveExplorationShopFragment", RouteMeta.build(RouteType.FRAGMENT, LiveExplorationShopFragment::class.java, "/main/liveexplorationshopfragment", "main", null, -1, Int.MIN_VALUE))
    // "channel" has code 10, unlike the 8 given to names such as "channelCode", so the route
    // records the two kinds of argument with different codes.
    atlas.put("/main/LiveFullscreenFragment", RouteMeta.build(RouteType.FRAGMENT, LiveFullscreenFragment::class.java, "/main/livefullscreenfragment", "main", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    // Worked example: four names, where "contentId", "title" and "mediaId" have code 8 and
    // "contentType" has code 3, showing that one route can mix codes; the pairs are looked up by
    // name, so their order inside mutableMapOf is irrelevant.
    atlas.put("/main/LiveReportActivity", RouteMeta.build(RouteType.ACTIVITY, LiveReportActivity::class.java, "/main/livereportactivity", "main", mutableMapOf("contentId" to 8,"title" to 8,"mediaId" to 8,"contentType" to 3), -1, Int.MIN_VALUE))
    atlas.put("/main/MainAQFragment", RouteMeta.build(RouteType.FRAGMENT, MainAQFragment::class.java, "/main/mainaqfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainBSGCFragment", RouteMeta.build(RouteType.FRAGMENT, MainBSGCFragment::class.java, "/main/mainbsgcfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainDGFragment", RouteMeta.build(RouteType.FRAGMENT, MainDGFragment::class.java, "/main/maindgfragment", "main", null, -1, Int.MIN_VALUE))
    // MainFragment and each Main... variant around it get a separate key with no parameters; which
    // one opens depends only on the path a caller asks for, since nothing here chooses between
    // them.
    atlas.put("/main/MainFragment", RouteMeta.build(RouteType.FRAGMENT, MainFragment::class.java, "/main/mainfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainSGY2Fragment", RouteMeta.build(RouteType.FRAGMENT, MainSGY2Fragment::class.java, "/main/mainsgy2fragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainSGY3Fragment", RouteMeta.build(RouteType.FRAGMENT, MainSGY3Fragment::class.java, "/main/mainsgy3fragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainSGYFragment", RouteMeta.build(RouteType.FRAGMENT, MainSGYFragment::class.java, "/main/mainsgyfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainSHSJFragment", RouteMeta.build(RouteType.FRAGMENT, MainSHSJFragment::class.java, "/main/mainshsjfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainWAXCFragment", RouteMeta.build(RouteType.FRAGMENT, MainWAXCFragment::class.java, "/main/mainwaxcfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainWDXCFragment", RouteMeta.build(RouteType.FRAGMENT, MainWDXCFragment::class.java, "/main/mainwdxcfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainWZFragment", RouteMeta.build(RouteType.FRAGMENT, MainWZFragment::class.java, "/main/mainwzfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainZJJFragment", RouteMeta.build(RouteType.FRAGMENT, MainZJJFragment::class.java, "/main/mainzjjfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/MainZhuoZhouFragment", RouteMeta.build(RouteType.FRAGMENT, MainZhuoZhouFragment::class.java, "/main/mainzhuozhoufragment", "main", null, -1, Int.MIN_VALUE))
    // NewsActivity declares four names: "channel" at code 10, and "channelName", "channelId" and
    // "channelCode" at code 8. "channel" shares code 10 with LiveFullscreenFragment,
    // ShortVideoFullscreenFragment and the three fragment/ entries.
    atlas.put("/main/NewsActivity", RouteMeta.build(RouteType.ACTIVITY, NewsActivity::class.java, "/main/newsactivity", "main", mutableMapOf("channel" to 10,"channelName" to 8,"channelId" to 8,"channelCode" to 8), -1, Int.MIN_VALUE))
    atlas.put("/main/NewsShortVideoFragment", RouteMeta.build(RouteType.FRAGMENT, NewsShortVideoFragment::class.java, "/main/newsshortvideofragment", "main", null, -1, Int.MIN_VALUE))
    // The key reads "QinLaiNagivationActivity" while the class is QinLaiNavigationActivity;
    // callers must match the key letter for letter, and the lowercased path follows the key's
    // spelling, not the class name.
    atlas.put("/main/QinLaiNagivationActivity", RouteMeta.build(RouteType.ACTIVITY, QinLaiNavigationActivity::class.java, "/main/qinlainagivationactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SearchProgramFragment", RouteMeta.build(RouteType.FRAGMENT, SearchProgramFragment::class.java, "/main/searchprogramfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SelectFirstActivity", RouteMeta.build(RouteType.ACTIVITY, SelectFirstActivity::class.java, "/main/selectfirstactivity", "main", null, -1, Int.MIN_VALUE))
    // "openList" gets code 0, so the codes used in this method so far are 0, 3, 8 and 10.
    atlas.put("/main/SelectedNewsPaperActivity", RouteMeta.build(RouteType.ACTIVITY, SelectedNewsPaperActivity::class.java, "/main/selectednewspaperactivity", "main", mutableMapOf("openList" to 0), -1, Int.MIN_VALUE))
    atlas.put("/main/ServiceContentFragment", RouteMeta.build(RouteType.FRAGMENT, ServiceContentFragment::class.java, "/main/servicecontentfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/ServiceManageActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceManageActivity::class.java, "/main/servicemanageactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/ServiceRecommendFragment", RouteMeta.build(RouteType.FRAGMENT, ServiceRecommendFragment::class.java, "/main/servicerecommendfragment", "main", null, -1, Int.MIN_VALUE))
    // The two short-video activities take no parameters, while ShortVideoFullscreenFragment below
    // declares "channel" at code 10, matching LiveFullscreenFragment.
    atlas.put("/main/ShortVideoChannelHomeActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoChannelHomeActivity::class.java, "/main/shortvideochannelhomeactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/ShortVideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoDetailActivity::class.java, "/main/shortvideodetailactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/ShortVideoFullscreenFragment", RouteMeta.build(RouteType.FRAGMENT, ShortVideoFullscreenFragment::class.java, "/main/shortvideofullscreenfragment", "main", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    atlas.put("/main/ShortVideoListFragment", RouteMeta.build(RouteType.FRAGMENT, ShortVideoListFragment::class.java, "/main/shortvideolistfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SixShuangFragment", RouteMeta.build(RouteType.FRAGMENT, SixShuangFragment::class.java, "/main/sixshuangfragment", "main", null, -1, Int.MIN_VALUE))
    // Same single "tabName" at code 8 as the other service-list fragments.
    atlas.put("/main/SjServiceFragment", RouteMeta.build(RouteType.FRAGMENT, SjServiceFragment::class.java, "/main/sjservicefragment", "main", mutableMapOf("tabName" to 8), -1, Int.MIN_VALUE))
    atlas.put("/main/SmartRobotActivity", RouteMeta.build(RouteType.ACTIVITY, SmartRobotActivity::class.java, "/main/smartrobotactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity::class.java, "/main/splashactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SubstationActivity", RouteMeta.build(RouteType.ACTIVITY, SubstationActivity::class.java, "/main/substationactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SubstationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SubstationDetailActivity::class.java, "/main/substationdetailactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SubstationDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SubstationDetailFragment::class.java, "/main/substationdetailfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/SubstationFragment", RouteMeta.build(RouteType.FRAGMENT, SubstationFragment::class.java, "/main/substationfragment", "main", null, -1, Int.MIN_VALUE))
    // The key ends in lowercase "url" and opens TbsReaderActivity, declaring one parameter,
    // "officeUrl", at code 8.
    atlas.put("/main/TbsReaderurl", RouteMeta.build(RouteType.ACTIVITY, TbsReaderActivity::class.java, "/main/tbsreaderurl", "main", mutableMapOf("officeUrl" to 8), -1, Int.MIN_VALUE))
    atlas.put("/main/UrlChannelOrdosBroadcastFragment", RouteMeta.build(RouteType.FRAGMENT, UrlChannelOrdosBroadcastFragment::class.java, "/main/urlchannelordosbroadcastfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/UrlFragment", RouteMeta.build(RouteType.FRAGMENT, UrlFragment::class.java, "/main/urlfragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/VerticalShortVideoFragment", RouteMeta.build(RouteType.FRAGMENT, VerticalShortVideoFragment::class.java, "/main/verticalshortvideofragment", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/VideoLiveListFragment", RouteMeta.build(RouteType.FRAGMENT, VideoLiveListFragment::class.java, "/main/videolivelistfragment", "main", null, -1, Int.MIN_VALUE))
    // The puts follow the sorted order of the key strings, capitals before lowercase, which is why
    // keys with an extra segment or a lowercase start begin here. Every key is distinct, so the
    // order has no effect on the map's contents. The extra segment is kept in the lowercased path,
    // "/main/activity/institutionsactivity", while the group stays "main".
    atlas.put("/main/activity/InstitutionsActivity", RouteMeta.build(RouteType.ACTIVITY, InstitutionsActivity::class.java, "/main/activity/institutionsactivity", "main", null, -1, Int.MIN_VALUE))
    // "newsItemBean" has code 10, the same code as "channel" and the other object-like names such
    // as "styleCardBean".
    atlas.put("/main/activity/ServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity::class.java, "/main/activity/serviceactivity", "main", mutableMapOf("newsItemBean" to 10), -1, Int.MIN_VALUE))
    // Despite "activity" in its key, this route is typed FRAGMENT and points at
    // ServiceOtherLinkFragment; only the RouteType argument records the kind of class, not the
    // path segments.
    atlas.put("/main/activity/ServiceOtherLinkFragment", RouteMeta.build(RouteType.FRAGMENT, ServiceOtherLinkFragment::class.java, "/main/activity/serviceotherlinkfragment", "main", null, -1, Int.MIN_VALUE))
    // "/main/epaperActivity" opens ReadNewsActivity and declares "lastPeriod" at code 10.
    atlas.put("/main/epaperActivity", RouteMeta.build(RouteType.ACTIVITY, ReadNewsActivity::class.java, "/main/epaperactivity", "main", mutableMapOf("lastPeriod" to 10), -1, Int.MIN_VALUE))
    // Each of the three fragment/ routes declares only "channel" at code 10, the same declaration
    // LiveFullscreenFragment makes.
    atlas.put("/main/fragment/ChildChannelFragment", RouteMeta.build(RouteType.FRAGMENT, ChildChannelFragment::class.java, "/main/fragment/childchannelfragment", "main", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    atlas.put("/main/fragment/ChildChannelJiaYuanFragment", RouteMeta.build(RouteType.FRAGMENT, ChildChannelJiaYuanFragment::class.java, "/main/fragment/childchanneljiayuanfragment", "main", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    atlas.put("/main/fragment/NuanRongRongFragment", RouteMeta.build(RouteType.FRAGMENT, NuanRongRongFragment::class.java, "/main/fragment/nuanrongrongfragment", "main", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    // "/main/ljSearchActivity" opens ClassifySearchActivity with "search_key" and "toolType" at
    // code 8; the searchActivity route below declares these two names with the same codes plus
    // three more.
    atlas.put("/main/ljSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ClassifySearchActivity::class.java, "/main/ljsearchactivity", "main", mutableMapOf("search_key" to 8,"toolType" to 8), -1, Int.MIN_VALUE))
    // "/main/main" opens MainActivity; its lowercased path is identical to the key because the key
    // has no capitals.
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, "/main/main", "main", null, -1, Int.MIN_VALUE))
    // Worked example of the larger form: five names, where "search_key", "toolType" and
    // "channelId" have code 8, "is_home_news" has 0 and "type" has 3, the same code "contentType"
    // has in LiveReportActivity.
    atlas.put("/main/searchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity::class.java, "/main/searchactivity", "main", mutableMapOf("search_key" to 8,"is_home_news" to 0,"type" to 3,"toolType" to 8,"channelId" to 8), -1, Int.MIN_VALUE))
    atlas.put("/main/selectChannelActivity", RouteMeta.build(RouteType.ACTIVITY, SelectChannelActivity::class.java, "/main/selectchannelactivity", "main", null, -1, Int.MIN_VALUE))
    atlas.put("/main/selectLocationActivity", RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity::class.java, "/main/selectlocationactivity", "main", null, -1, Int.MIN_VALUE))
    // Two names, "tabName" and "serviceTitle", both at code 8; this is the only service-list route
    // with more than one parameter.
    atlas.put("/main/serviceListFragment", RouteMeta.build(RouteType.FRAGMENT, ServiceListFragment::class.java, "/main/servicelistfragment", "main", mutableMapOf("tabName" to 8,"serviceTitle" to 8), -1, Int.MIN_VALUE))
    // "styleCardBean" has code 10, like the other object-like names here.
    atlas.put("/main/styleCardMoreActivity", RouteMeta.build(RouteType.ACTIVITY, StyleCardMoreActivity::class.java, "/main/stylecardmoreactivity", "main", mutableMapOf("styleCardBean" to 10), -1, Int.MIN_VALUE))
    // The last map has five names mixing codes 0, 8 and 10: "getHtmlTitle" at 0, "web_url" and
    // "title" at 8, and "webBean" and "page_info" at 10. After this put the method ends with all
    // 77 routes written.
    atlas.put("/main/url", RouteMeta.build(RouteType.ACTIVITY, UrlActivity::class.java, "/main/url", "main", mutableMapOf("getHtmlTitle" to 0,"web_url" to 8,"webBean" to 10,"page_info" to 10,"title" to 8), -1, Int.MIN_VALUE))
  }
}
