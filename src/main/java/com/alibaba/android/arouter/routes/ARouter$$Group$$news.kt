/*
 * Registers the routes of the "news" group by filling a path-keyed map that the router passes in.
 * Each entry ties a path to an activity or fragment class and, where one is given, to a map of
 * parameter names with type codes. loadInto only writes into the map it is handed and keeps no
 * state of its own, so running it again just reassigns the same keys. Other modules reach these
 * screens by these path strings rather than by importing the classes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.Topic.TopicFragment
import com.dravator.basic.news.activity.CityPickerActivity
import com.dravator.basic.news.activity.CqljPolicyActivity
import com.dravator.basic.news.activity.LettersDetailActivity
import com.dravator.basic.news.activity.LiveNewActivity
import com.dravator.basic.news.activity.LiveNewOnListActivity
import com.dravator.basic.news.activity.LiveNewPreviewActivity
import com.dravator.basic.news.activity.LiveOnListActivity
import com.dravator.basic.news.activity.LivePreviewActivity
import com.dravator.basic.news.activity.OtherSitePayActivity
import com.dravator.basic.news.detail.AudioDetailActivity
import com.dravator.basic.news.detail.FlashHotRankActivity
import com.dravator.basic.news.detail.JiaXiuGuiYangHotDetailActivity
import com.dravator.basic.news.detail.NewsCommentDetailActivity
import com.dravator.basic.news.detail.NewsCommentsActivity
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.basic.news.detail.NewsFlashActivity
import com.dravator.basic.news.detail.NewsFlashMoreActivity
import com.dravator.basic.news.detail.PhotoDetailActivity
import com.dravator.basic.news.detail.SpecialActivity
import com.dravator.basic.news.detail.TopicChannelListActivity
import com.dravator.basic.news.detail.TopicDetailActivity
import com.dravator.basic.news.detail.VideoDetailActivity
import com.dravator.basic.news.detail.VideoListDarkActivity
import com.dravator.basic.news.detail.VideoSingleActivity
import com.dravator.basic.news.detail.VoteDetailActivity
import com.dravator.basic.news.fragment.ChannelEditFragment
import com.dravator.basic.news.fragment.ChildChannelS4Fragment
import com.dravator.basic.news.fragment.CqljPolicyFragment
import com.dravator.basic.news.fragment.CustomRatioNewsFragment
import com.dravator.basic.news.fragment.DgActivityFragment
import com.dravator.basic.news.fragment.DistrictFragment
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.FirstAQNewsFragment
import com.dravator.basic.news.fragment.FirstFocusFragment
import com.dravator.basic.news.fragment.FirstNewsFragment
import com.dravator.basic.news.fragment.GAffairsNewsFragment
import com.dravator.basic.news.fragment.HuTuNewsFragment
import com.dravator.basic.news.fragment.LabelNewsFragment
import com.dravator.basic.news.fragment.LiveFragment
import com.dravator.basic.news.fragment.LiveNewFragment
import com.dravator.basic.news.fragment.LiveNewOnListFragment
import com.dravator.basic.news.fragment.LiveNewSearchFragment
import com.dravator.basic.news.fragment.LiveOnListFragment
import com.dravator.basic.news.fragment.LocalFragment
import com.dravator.basic.news.fragment.NewsCalendarFragment
import com.dravator.basic.news.fragment.NewsDetailFragment
import com.dravator.basic.news.fragment.NewsFragment
import com.dravator.basic.news.fragment.NewsLocalJiYunFragment
import com.dravator.basic.news.fragment.NewsTopicOnlyImageFragment
import com.dravator.basic.news.fragment.NonPublicFragment
import com.dravator.basic.news.fragment.NxwJuJiaoNewsFragment
import com.dravator.basic.news.fragment.PhotoDetailFragment
import com.dravator.basic.news.fragment.RecommendNewsFragment
import com.dravator.basic.news.fragment.STNewsListFragment
import com.dravator.basic.news.fragment.SurveyDetailFragment
import com.dravator.basic.news.fragment.TopicBChannelFragment
import com.dravator.basic.news.fragment.TopicBWithoutChannelFragment
import com.dravator.basic.news.fragment.TopicChannelListFragment
import com.dravator.basic.news.fragment.TopicDetailWithoutChannelFragment
import com.dravator.basic.news.fragment.TopicTimeChannelFragment
import com.dravator.basic.news.fragment.TopicTimeChannelListFragment
import com.dravator.basic.news.fragment.TwentyFourHoursFragment
import com.dravator.basic.news.fragment.VoteDetailFragment
import com.dravator.basic.news.fragment.WebLiveDetailFragment
import com.dravator.basic.news.fragment.XANewsPaperFragment
import com.dravator.basic.news.live.AdDetailActivity
import com.dravator.basic.news.live.LiveActivity
import com.dravator.basic.news.video.VideoListFragment
import com.dravator.basic.news.vr.activity.VRVideoActivity

/**
 * Route table of the "news" group; the class name is looked up by the router.
 */
class `ARouter$$Group$$news` : IRouteGroup {
    /**
     * Adds one RouteMeta per path to atlas and returns nothing. Keys are assigned with the index
     * operator, so a key already in the map is replaced and is not merged. Each key appears once
     * in this method, so the number of entries added equals the number of assignment lines that
     * follow.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // With a null map there is nowhere to write, so the method returns and registers nothing
        // rather than failing on the first assignment.
        if (atlas == null) {
            return
        }
        // Every entry has the same shape: the route type, the target class, the path in lower
        // case, the group "news", the parameter map, and the fixed pair -1 and Int.MIN_VALUE. The
        // map key keeps the caller's mixed case, so "/news/AdDetailActivity" is the lookup key
        // while "/news/addetailactivity" is the path stored in the RouteMeta. Entries are inserted
        // in sorted key order, with upper case before lower case, which shows where a new line
        // belongs.
        atlas["/news/AdDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, AdDetailActivity::class.java, "/news/addetailactivity", "news", mutableMapOf("ADDetailResponse" to 10), -1, Int.MIN_VALUE)
        // Passing null instead of a map means this route declares no parameter names or type
        // codes. Most routes in this group, including every route under /news/activity and
        // /news/fragment, declare none.
        atlas["/news/AudioDetail"] = RouteMeta.build(RouteType.ACTIVITY, AudioDetailActivity::class.java, "/news/audiodetail", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/EntryDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, EntryDetailFragment::class.java, "/news/entrydetailfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/FlashHotRankActivity"] = RouteMeta.build(RouteType.ACTIVITY, FlashHotRankActivity::class.java, "/news/flashhotrankactivity", "news", null, -1, Int.MIN_VALUE)
        // Parameter maps pair a name with a numeric type code. The same name keeps the same code
        // wherever it appears: styleCardBean is 10 here and on both NewsFlash routes. A change to
        // one of these codes should stay consistent across routes that pass the same value.
        atlas["/news/JiaXiuGuiYangHotDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, JiaXiuGuiYangHotDetailActivity::class.java, "/news/jiaxiuguiyanghotdetailactivity", "news", mutableMapOf("styleCardBean" to 10, "isShareChannel" to 0), -1, Int.MIN_VALUE)
        // The key does not follow the class name: "/news/LabelEerDuoSiFragment" resolves to
        // ChannelEditFragment. Callers must use the key exactly as written here, because it cannot
        // be derived from the class.
        atlas["/news/LabelEerDuoSiFragment"] = RouteMeta.build(RouteType.FRAGMENT, ChannelEditFragment::class.java, "/news/labeleerduosifragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/LiveNewSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewSearchFragment::class.java, "/news/livenewsearchfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/NewsCommentDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, NewsCommentDetailActivity::class.java, "/news/newscommentdetailactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/NewsCommentsActivity"] = RouteMeta.build(RouteType.ACTIVITY, NewsCommentsActivity::class.java, "/news/newscommentsactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/NewsDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsDetailFragment::class.java, "/news/newsdetailfragment", "news", null, -1, Int.MIN_VALUE)
        // Looking up "/news/NewsFlashActivity" yields a RouteMeta for NewsFlashActivity with three
        // declared parameters, styleCardBean with code 10 and contentId and channelCode with code
        // 8. The route on the next line declares the first two but not channelCode.
        atlas["/news/NewsFlashActivity"] = RouteMeta.build(RouteType.ACTIVITY, NewsFlashActivity::class.java, "/news/newsflashactivity", "news", mutableMapOf("styleCardBean" to 10, "contentId" to 8, "channelCode" to 8), -1, Int.MIN_VALUE)
        atlas["/news/NewsFlashMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, NewsFlashMoreActivity::class.java, "/news/newsflashmoreactivity", "news", mutableMapOf("styleCardBean" to 10, "contentId" to 8), -1, Int.MIN_VALUE)
        atlas["/news/NonPublicFragment"] = RouteMeta.build(RouteType.FRAGMENT, NonPublicFragment::class.java, "/news/nonpublicfragment", "news", mutableMapOf("otherSite" to 8, "type" to 3), -1, Int.MIN_VALUE)
        // The key is spelled "OherSitePay" while the class is OtherSitePayActivity. Lookups must
        // use the key's spelling, or they will not match this entry.
        atlas["/news/OherSitePayActivity"] = RouteMeta.build(RouteType.ACTIVITY, OtherSitePayActivity::class.java, "/news/ohersitepayactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/PhotoDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, PhotoDetailFragment::class.java, "/news/photodetailfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/SurveyDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, SurveyDetailFragment::class.java, "/news/surveydetailfragment", "news", null, -1, Int.MIN_VALUE)
        // This route and those for TopicBWithoutChannelFragment and TopicTimeChannelFragment
        // declare the same four parameters with the same codes. TopicDetailWithoutChannelFragment
        // declares those four plus eedsBox. A parameter added to one of these fragments is not
        // added to the others here.
        atlas["/news/TopicBChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicBChannelFragment::class.java, "/news/topicbchannelfragment", "news", mutableMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10, "channelId" to 8), -1, Int.MIN_VALUE)
        atlas["/news/TopicBWithoutChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicBWithoutChannelFragment::class.java, "/news/topicbwithoutchannelfragment", "news", mutableMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10, "channelId" to 8), -1, Int.MIN_VALUE)
        // This route declares the most parameters in the group, ten in all. Every name but eedsBox
        // and isChild carries code 8. The key "/news/TopicDetailActivity" targets
        // TopicDetailActivity, while "/news/topicDetail" further down targets a different class.
        atlas["/news/TopicDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity::class.java, "/news/topicdetailactivity", "news", mutableMapOf("detailJsonPath" to 8, "contentId" to 8, "eedsBox" to 3, "channelName" to 8, "topicContentId" to 8, "title" to 8, "isChild" to 3, "url" to 8, "channelId" to 8, "longTitle" to 8), -1, Int.MIN_VALUE)
        // eedsBox has code 3 here and on "/news/TopicDetailActivity", the only two routes that
        // declare it.
        atlas["/news/TopicDetailWithoutChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicDetailWithoutChannelFragment::class.java, "/news/topicdetailwithoutchannelfragment", "news", mutableMapOf("topicDetailJsonResponse" to 10, "eedsBox" to 3, "channelName" to 8, "topicDetail" to 10, "channelId" to 8), -1, Int.MIN_VALUE)
        atlas["/news/TopicTimeChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicTimeChannelFragment::class.java, "/news/topictimechannelfragment", "news", mutableMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10, "channelId" to 8), -1, Int.MIN_VALUE)
        atlas["/news/TopicTimeChannelListFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicTimeChannelListFragment::class.java, "/news/topictimechannellistfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/VRVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, VRVideoActivity::class.java, "/news/vrvideoactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/VideoListDark"] = RouteMeta.build(RouteType.ACTIVITY, VideoListDarkActivity::class.java, "/news/videolistdark", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/VoteDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, VoteDetailFragment::class.java, "/news/votedetailfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/WebLiveDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, WebLiveDetailFragment::class.java, "/news/weblivedetailfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/XANewsPaperFragment"] = RouteMeta.build(RouteType.FRAGMENT, XANewsPaperFragment::class.java, "/news/xanewspaperfragment", "news", null, -1, Int.MIN_VALUE)
        // Keys under "/news/activity/" and "/news/fragment/" add a path segment. Only the stored
        // lower-case path changes with the key: the group argument stays "news" for these entries
        // as for all others in the method.
        atlas["/news/activity/CityPickerActivity"] = RouteMeta.build(RouteType.ACTIVITY, CityPickerActivity::class.java, "/news/activity/citypickeractivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/activity/CqljPolicyActivity"] = RouteMeta.build(RouteType.ACTIVITY, CqljPolicyActivity::class.java, "/news/activity/cqljpolicyactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/activity/LettersDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, LettersDetailActivity::class.java, "/news/activity/lettersdetailactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/activity/LiveNewActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewActivity::class.java, "/news/activity/livenewactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/activity/LiveNewOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewOnListActivity::class.java, "/news/activity/livenewonlistactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/activity/LiveNewPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewPreviewActivity::class.java, "/news/activity/livenewpreviewactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/activity/LiveOnListActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveOnListActivity::class.java, "/news/activity/liveonlistactivity", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/activity/LivePreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, LivePreviewActivity::class.java, "/news/activity/livepreviewactivity", "news", null, -1, Int.MIN_VALUE)
        // The key ends in "ChildChannelS4" without a "Fragment" suffix, so the stored path is
        // "/news/fragment/childchannels4". Lookups must omit the suffix too.
        atlas["/news/fragment/ChildChannelS4"] = RouteMeta.build(RouteType.FRAGMENT, ChildChannelS4Fragment::class.java, "/news/fragment/childchannels4", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/CqljPolicyFragment"] = RouteMeta.build(RouteType.FRAGMENT, CqljPolicyFragment::class.java, "/news/fragment/cqljpolicyfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/CustomRatioNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, CustomRatioNewsFragment::class.java, "/news/fragment/customrationewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/DgActivityFragment"] = RouteMeta.build(RouteType.FRAGMENT, DgActivityFragment::class.java, "/news/fragment/dgactivityfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/DistrictFragment"] = RouteMeta.build(RouteType.FRAGMENT, DistrictFragment::class.java, "/news/fragment/districtfragment", "news", null, -1, Int.MIN_VALUE)
        // The key is spelled "FirsAQtNewsFragment" while the class is FirstAQNewsFragment. The
        // lower-case path keeps the key's spelling, so lookups must copy the key and not the class
        // name.
        atlas["/news/fragment/FirsAQtNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, FirstAQNewsFragment::class.java, "/news/fragment/firsaqtnewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/FirstFocusFragment"] = RouteMeta.build(RouteType.FRAGMENT, FirstFocusFragment::class.java, "/news/fragment/firstfocusfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/FirstNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, FirstNewsFragment::class.java, "/news/fragment/firstnewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/GAffairsNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, GAffairsNewsFragment::class.java, "/news/fragment/gaffairsnewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/HuTuNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, HuTuNewsFragment::class.java, "/news/fragment/hutunewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/LabelNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, LabelNewsFragment::class.java, "/news/fragment/labelnewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/LiveNewOnListFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewOnListFragment::class.java, "/news/fragment/livenewonlistfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/LiveOnListFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveOnListFragment::class.java, "/news/fragment/liveonlistfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/LocalFragment"] = RouteMeta.build(RouteType.FRAGMENT, LocalFragment::class.java, "/news/fragment/localfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/NewsCalendarFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsCalendarFragment::class.java, "/news/fragment/newscalendarfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/NewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsFragment::class.java, "/news/fragment/newsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/NewsLocalJiYunFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsLocalJiYunFragment::class.java, "/news/fragment/newslocaljiyunfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/NewsTopicOnlyImageFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsTopicOnlyImageFragment::class.java, "/news/fragment/newstopiconlyimagefragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/NxwJuJiaoNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, NxwJuJiaoNewsFragment::class.java, "/news/fragment/nxwjujiaonewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/RecommendNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, RecommendNewsFragment::class.java, "/news/fragment/recommendnewsfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/STNewsListFragment"] = RouteMeta.build(RouteType.FRAGMENT, STNewsListFragment::class.java, "/news/fragment/stnewslistfragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/TwentyFourHoursFragment"] = RouteMeta.build(RouteType.FRAGMENT, TwentyFourHoursFragment::class.java, "/news/fragment/twentyfourhoursfragment", "news", null, -1, Int.MIN_VALUE)
        // This LiveFragment is the one imported from the fragment package. Another class with the
        // same simple name is registered under "/news/liveFragment" below.
        atlas["/news/fragment/liveFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveFragment::class.java, "/news/fragment/livefragment", "news", null, -1, Int.MIN_VALUE)
        atlas["/news/fragment/liveNewFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewFragment::class.java, "/news/fragment/livenewfragment", "news", null, -1, Int.MIN_VALUE)
        // "/news/liveDetail" opens LiveActivity with five declared parameters. liveState has code
        // 3, and the other four share code 8 with the same names on other routes.
        atlas["/news/liveDetail"] = RouteMeta.build(RouteType.ACTIVITY, LiveActivity::class.java, "/news/livedetail", "news", mutableMapOf("detailJsonPath" to 8, "contentId" to 8, "channelName" to 8, "channelId" to 8, "liveState" to 3), -1, Int.MIN_VALUE)
        // The class is written with its full package name because LiveFragment is already imported
        // from the fragment package. "/news/liveFragment" and "/news/fragment/liveFragment"
        // therefore resolve to two different classes.
        atlas["/news/liveFragment"] = RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.live.LiveFragment::class.java, "/news/livefragment", "news", null, -1, Int.MIN_VALUE)
        // Besides names used elsewhere, this route declares mPhotoType and photo_index with code
        // 3, mArticleId and picString with code 8, and isBottomNumShow with code 0. Callers pass
        // these under the exact names listed, including the underscore in photo_index.
        atlas["/news/photoDetail"] = RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity::class.java, "/news/photodetail", "news", mutableMapOf("mPhotoType" to 3, "mArticleId" to 8, "picString" to 8, "photo_index" to 3, "isBottomNumShow" to 0, "channelName" to 8, "channelId" to 8), -1, Int.MIN_VALUE)
        atlas["/news/topicChannelList"] = RouteMeta.build(RouteType.ACTIVITY, TopicChannelListActivity::class.java, "/news/topicchannellist", "news", mutableMapOf("topicBean" to 10), -1, Int.MIN_VALUE)
        atlas["/news/topicChannelListFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicChannelListFragment::class.java, "/news/topicchannellistfragment", "news", null, -1, Int.MIN_VALUE)
        // "/news/topicDetail" targets SpecialActivity and declares no parameters. It is a separate
        // entry from "/news/TopicDetailActivity", and the two differ in more than case.
        atlas["/news/topicDetail"] = RouteMeta.build(RouteType.ACTIVITY, SpecialActivity::class.java, "/news/topicdetail", "news", null, -1, Int.MIN_VALUE)
        // The topic fragment and the video list fragment on "/news/videoFragment" each declare
        // only searchKey with code 8.
        atlas["/news/topicFragment"] = RouteMeta.build(RouteType.FRAGMENT, TopicFragment::class.java, "/news/topicfragment", "news", mutableMapOf("searchKey" to 8), -1, Int.MIN_VALUE)
        atlas["/news/videoDetail"] = RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity::class.java, "/news/videodetail", "news", mutableMapOf("contentId" to 8, "channelName" to 8, "contentType" to 3, "channelId" to 8), -1, Int.MIN_VALUE)
        atlas["/news/videoFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoListFragment::class.java, "/news/videofragment", "news", mutableMapOf("searchKey" to 8), -1, Int.MIN_VALUE)
        // This route declares videoUrl and videoImg with code 8 and showSmall with code 0. No
        // other route in this group uses these three names.
        atlas["/news/videoSingleDetail"] = RouteMeta.build(RouteType.ACTIVITY, VideoSingleActivity::class.java, "/news/videosingledetail", "news", mutableMapOf("videoUrl" to 8, "videoImg" to 8, "showSmall" to 0), -1, Int.MIN_VALUE)
        atlas["/news/voteDetail"] = RouteMeta.build(RouteType.ACTIVITY, VoteDetailActivity::class.java, "/news/votedetail", "news", mutableMapOf("webUrl" to 8, "contentId" to 8, "contentType" to 3), -1, Int.MIN_VALUE)
        // "/news/webDetail" opens NewsDetailActivity with the same four parameters and codes as
        // "/news/videoDetail". contentType has code 3 here, as on the vote route.
        atlas["/news/webDetail"] = RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity::class.java, "/news/webdetail", "news", mutableMapOf("contentId" to 8, "channelName" to 8, "contentType" to 3, "channelId" to 8), -1, Int.MIN_VALUE)
    }
}
