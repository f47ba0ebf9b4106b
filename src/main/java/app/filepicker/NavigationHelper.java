/*
 * Turns taps, push payloads, deep-link parameters and configuration entries into screen
 * navigation, almost entirely through ARouter route paths with extras attached. Thin overloads
 * fill in defaults and funnel into a few workers: openNewsByContent dispatches a news item by its
 * numeric content type, openChannel dispatches a channel by alias and source type,
 * openWebWithOptions opens URLs after offering them to UrlRouter, and startActivity launches a
 * bare path. Gates such as limited mode, fast-click throttling and login or phone-binding checks
 * run first and return early without opening anything. List screens here receive their lists
 * through the shared NewsBeanCache, so the callers store the list before navigating, and many
 * routes also write read history and statistics as side effects.
 */
package app.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.service.OneLoginAliService;
import com.dravator.basic.common.service.OneLoginJgService;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ClickUtils;
import net.dravator.miniprogram.MiniProgramUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.core.widget.FlashBottomNewsDialog;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData;
import com.dravator.basic.dao.db.entities.XaRecentlyUsedServiceData;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.AdCacheManager;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.utils.ReadHistoryManager;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.client.ClientUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import player.AudioPlayerManager;

import router.NavigationCallback;

import app.ecard.UrlConfig;

import dao.XaRecentlyUsedServiceDao;

import dialog.CommonDialog;

import ghost.GhostLauncher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jump.ExternalJumper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import account.AccountUtils;

import io.reactivex.disposables.Disposable;

import app.common.UrlRouter;

import app.user.UserManager;

/**
 * Holds no fields; everything it reads (login and binding state, tenant flags, app configuration,
 * theme, the news cache) comes from shared singletons, so the same call can open different screens
 * as that state changes.
 */
public class NavigationHelper {

    /**
     * Builds a postcard that skips ARouter interceptors through greenChannel and resolves its
     * route at once, so the destination class is known before any navigation; a null path gives
     * null. When completion throws, the error is only printed and the postcard is still returned
     * with whatever route data it had reached.
     */
    public static Postcard buildGreenPostcard(String path, Bundle bd) {
        if (path == null) return null;
        Postcard card = ARouter.getInstance().build(path).with(bd).greenChannel();
        try {
            LogisticsCenter.completion(card);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return card;
    }

    public static Postcard buildGreenPostcardByPath(String path) {
        return buildGreenPostcard(path, null);
    }

    public static Class<?> getDestination(String path) {
        if (path == null) {
            return null;
        }
        // Postcard extends RouteMeta, so the resolved green postcard answers getDestination
        // directly, without navigating anywhere.
        RouteMeta meta = buildGreenPostcardByPath(path);
        if (meta != null) {
            return meta.getDestination();
        }
        return null;
    }

    /**
     * Opens the main screen on the first bottom tab whose tool type is in toolList, then, if serve
     * was requested but the opened tab was not the service tab, also opens the standalone service
     * page. Example: toolList {serve} with serve as tab 3 opens main at position 3 and nothing
     * else; with no serve tab in the footer only ServiceActivity opens; with another requested
     * type on tab 0 ahead of serve, main opens at 0 and ServiceActivity opens as well.
     */
    public static void openMainByToolList(final Context context, final ArrayList<AppTheme.ToolType> toolList) {
        boolean openService = false;
        List<FootListBean> footList = AppThemeInstance.getInstance().getAppTheme().getFootList();
        if (footList != null && !footList.isEmpty()) {
            for (int i = 0; i < footList.size(); i++) {
                FootListBean bean = footList.get(i);
                // Each footer entry's tool type string goes through Enum.valueOf, which throws
                // IllegalArgumentException for a string that matches no ToolType constant, so
                // footer data must use the exact constant names.
                if (toolList.contains(AppTheme.ToolType.valueOf(bean.getToolType()))) {
                    // Records whether the tab actually opened is the service tab; this is what
                    // keeps the fallback below from opening the service page a second time.
                    openService = AppTheme.ToolType.valueOf(bean.getToolType()) == AppTheme.ToolType.serve;
                    final Bundle bundle = new Bundle();
                    bundle.putInt("first_navigation_position", i);
                    ARouter.getInstance()
                            .build("/main/main")
                            .with(bundle)
                            .withTransition(0, R.anim.fade_out)
                            .navigation(context);
                    // Only the first matching tab is used, and matching follows footer order, not
                    // the order of toolList.
                    break;
                }
            }
        }
        // Runs even when the footer list is null or empty, so a requested service page still opens
        // when there are no bottom tabs at all.
        if (toolList.contains(AppTheme.ToolType.serve) && !openService) {
            ARouter.getInstance()
                    .build("/main/activity/ServiceActivity")
                    .withBoolean("isAnimation", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(context);
        }
    }

    /**
     * Wraps a single tool type in a list for openMainByToolList.
     */
    public static void openMainByToolType(Context context, AppTheme.ToolType toolType) {
        ArrayList<AppTheme.ToolType> list = new ArrayList<>();
        list.add(toolType);
        openMainByToolList(context, list);
    }

    /**
     * Copies the varargs into a mutable list; a call with no types finds no tab and, lacking
     * serve, opens nothing.
     */
    public static void openMainByToolTypes(Context context, AppTheme.ToolType... toolType) {
        openMainByToolList(context, new ArrayList<>(Arrays.asList(toolType)));
    }

    /**
     * Picks the service tab when the footer has one, otherwise the standalone service page.
     */
    public static void openServiceTab(Context context) {
        openMainByToolType(context, AppTheme.ToolType.serve);
    }

    /**
     * The second-level position defaults to 0.
     */
    public static void openMainTab(Context context, int firstPosition) {
        openMainTabWithSecond(context, firstPosition, 0);
    }

    /**
     * Opens the main screen by tab index rather than by tool type, with a fade-out transition; the
     * indexes are not checked against the footer length here.
     */
    public static void openMainTabWithSecond(Context context, int firstPosition, int secondPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("first_navigation_position", firstPosition);
        bundle.putInt("second_navigation", secondPosition);
        ARouter.getInstance().build("/main/main").with(bundle)
                .withTransition(0, R.anim.fade_out).navigation(context);
    }

    /**
     * Same as openMainTabWithSecond with a third-level index added under "third_navigation".
     */
    public static void openMainTabWithThird(Context context, int firstPosition, int secondPosition, int thirdPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("first_navigation_position", firstPosition);
        bundle.putInt("second_navigation", secondPosition);
        bundle.putInt("third_navigation", thirdPosition);
        ARouter.getInstance().build("/main/main").with(bundle)
                .withTransition(0, R.anim.fade_out).navigation(context);
    }

    /**
     * Opens the bind-phone page with BIND_PHONE set to false; the other bind-phone entries in this
     * class navigate to the same path without that extra.
     */
    public static void openBindPhone() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BIND_PHONE", false);
        startActivity("/me/bindPhone", bundle);
    }

    /**
     * 用于打开搜索页面
     *
     * @param footList
     */
    public static void openFootSearch(final FootListBean footList, int pageType, boolean isHome) {
        // Passes an empty search key, so the search page opens with no query filled in.
        openSearchPage(footList, pageType, isHome, "");
    }

    /**
     * 用于打开搜索页面
     *
     * @param footList
     */
    public static void openSearchPage(final FootListBean footList, int pageType, boolean isHome, String key) {
        // The configured search page type picks the search screen: 0 and 1 share the default
        // screen, and any value outside 0 to 4 opens nothing. footList is dereferenced in every
        // branch except type 2, so it must be non-null there.
        switch (AppConfigUtils.getSearchPageType()) {
            case 0:
            case 1:
                ARouter.getInstance().build("/main/searchActivity")
                        .withString("toolType", footList.getToolType())
                        .withString("channelId", footList.getChannelId())
                        .withString("search_key", key).withInt("type", pageType).withBoolean("is_home_news", isHome).navigation();
                break;
            case 3:
                ARouter.getInstance().build("/main/EerDuoSiSearchActivity")
                        .withString("toolType", footList.getToolType())
                        .withString("channelId", footList.getChannelId())
                        .withString("search_key", key).withInt("type", pageType)
                        .withBoolean("is_home_news", isHome)
                        .navigation();
                break;
            // Type 2 sends a fixed tool type and puts the page type under "pageType" instead of
            // "type", with no channel id or home flag.
            case 2:
                ARouter.getInstance().build("/main/SearchHuiZhouActivity")
                        .withString("toolType", "hui_zhou")
                        .withString("search_key", key).withInt("pageType", pageType).navigation();
                break;
            case 4:
                ARouter.getInstance().build("/main/SearchAnQingActivity")
                        .withString("toolType", footList.getToolType())
                        .withString("channelId", footList.getChannelId())
                        .withString("search_key", key).withBoolean("is_home_news", isHome).withInt("type", pageType).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 根据指定channelId打开频道
     */
    public static void openChannelById(Context c, String id) {
        // Builds a virtual channel carrying only the id, so openChannel falls past all its alias
        // checks to the source-type switch, treats the missing source type as "inner" and opens
        // NewsActivity.
        openVirtualChannel(c, id, null, null);
    }

    /**
     * 跳转登录页
     *
     * @param context 页面上下文
     */
    public static void openLogin(Context context) {
        // Same as openLoginPage with no extras.
        openLoginPage(context, null);
    }

    /**
     * 跳转登录页
     *
     * @param context 页面上下文
     * @param bundle  跳转参数
     */
    public static void openLoginPage(Context context, Bundle bundle) {
        // Routes through openOneLoginJg with no activity to finish after login.
        openOneLoginJg(context, bundle, null);
    }

    /**
     * Does nothing in limited mode; otherwise asks the OneLoginJgService found through ARouter to
     * check login, and when its callback fires finishes the given activity if one was passed. The
     * lambda returns null because it implements a Kotlin Function0 returning Unit.
     */
    public static void openOneLoginJg(Context context, Bundle bundle, Activity activity) {
        if (AppConfigUtils.isLimitedMode(context)) {
            return;
        }
        ARouter.getInstance().navigation(OneLoginJgService.class)
                .checkLogin(context, () -> {
                    if (activity != null) {
                        activity.finish();
                    }
                    return null;
                });
    }

    /**
     * Uses the other login service; only the success callback does work (finishing the activity),
     * while the cancel and exception callbacks do nothing. No limited-mode check is made on this
     * path.
     */
    public static void openOneLoginAli(Activity activity) {
        ARouter.getInstance().navigation(OneLoginAliService.class)
                .login(activity,
                        () -> {
                            if (activity != null) {
                                activity.finish();
                            }
                            return null;
                        },
                        () -> null,
                        () -> null);
    }

    /**
     * Unlike openOneLoginJg, the caller supplies all three outcomes; in limited mode the method
     * returns first and none of them is ever invoked.
     */
    public static void openOneLoginJgWithCallbacks(Context context, Function0<Unit> success, Function0<Unit> cancel, Function0<Unit> onException, Bundle bundle) {
        if (AppConfigUtils.isLimitedMode(context)) {
            return;
        }
        ARouter.getInstance().navigation(OneLoginJgService.class)
                .login(context, success, cancel, onException);

    }

    /**
     * Throttled by ClickUtils. The item at position is added to read history before navigating, so
     * position must be a valid index. The whole list goes through NewsBeanCache and only the index
     * and flags travel as extras, with needLoadNet false, unlike the content-type path in
     * openNewsByContent which sends true.
     */
    public static void openAudioDetail(List<NewsItemBean> newsItemBeanList, int position, boolean isPlaying, ChannelBean channelBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ReadHistoryManager.getInstance().addHistory(newsItemBeanList.get(position));
        NewsBeanCache.INSTANCE.setCachedNews(newsItemBeanList);
        ARouter.getInstance()
                .build("/news/AudioDetail")
                .withInt("position", position)
                .withBoolean("needLoadNet", false)
                .withBoolean("isPlaying", isPlaying)
                .withString("channelId", channelBean == null ? null : channelBean.getId())
                .withString("channelName", channelBean == null ? null : channelBean.getName()).navigation();
    }

    /**
     * Same as openAudioDetail without a channel, so both channel extras are null.
     */
    public static void playAudioList(List<NewsItemBean> newsItemBeanList, int position, boolean isPlaying) {
        openAudioDetail(newsItemBeanList, position, isPlaying, null);
    }

    /**
     * Defaults the channel-home button to hidden.
     */
    public static void openShortVideo(ArrayList<NewsItemBean> newsItemBeanList, int position, String channelId, String channelName) {
        openShortVideoList(newsItemBeanList, position, channelId, channelName, false);
    }

    /**
     * Defaults page size 10, page number 1 and short-video type 0.
     */
    public static void openShortVideoList(ArrayList<NewsItemBean> newsItemBeanList, int position, String channelId, String channelName, boolean isShowChannelHomeBtn) {
        openShortVideoWithPage(newsItemBeanList, position, channelId, channelName, isShowChannelHomeBtn, 10, 1, 0);
    }

    public static void openShortVideoWithPage(ArrayList<NewsItemBean> newsItemBeanList, int position, String channelId, String channelName, boolean isShowChannelHomeBtn, int pageSize, int pageNum, int shortVideoType) {
        openShortVideoDetail(newsItemBeanList, position, channelId, channelName, isShowChannelHomeBtn, pageSize, pageNum, shortVideoType, null, null);

    }

    /**
     * Destroys whatever AccountUtils is showing before opening the short video pager, records the
     * item at position in read history and shares the list through NewsBeanCache. styleCardId and
     * the ChannelBean may be null; both are sent as extras as given.
     */
    public static void openShortVideoDetail(ArrayList<NewsItemBean> newsItemBeanList, int position, String channelId, String channelName, boolean isShowChannelHomeBtn, int pageSize, int pageNum, int shortVideoType, String styleCardId, ChannelBean channelBean) {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        ReadHistoryManager.getInstance().addHistory(newsItemBeanList.get(position));
        NewsBeanCache.INSTANCE.setCachedNews(newsItemBeanList);
        ARouter.getInstance().build("/main/ShortVideoDetailActivity").withInt("mPosition", position)
                .withInt("pageSize", pageSize)
                .withInt("page_num", pageNum).withString("channelId", channelId).withString("channelName", channelName).withString("styleCardId", styleCardId).withBoolean("showChannelHomeBtn", isShowChannelHomeBtn).withParcelable("channel", channelBean).withInt("shortVideoType", shortVideoType).navigation();
    }

    /**
     * The four comment screens below share one shape: fast-click throttling, the comment bean and
     * page info as parcelables, and request code 10001, so a caller's onActivityResult sees 10001
     * whichever of them returned.
     */
    public static void openCommentDetail(CommentActionBean bean, Activity activity, PageInfoBean pageInfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ARouter.getInstance()
                .build("/subscribe/MCommentsDetailActivity")
                .withParcelable("comment_article", bean)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }

    public static void openMyComments(CommentActionBean bean, Activity activity, PageInfoBean pageInfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ARouter.getInstance()
                .build("/subscribe/MCommentsActivity")
                .withParcelable("comment_article", bean)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }

    public static void openNewsComments(CommentActionBean bean, Activity activity, PageInfoBean pageInfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Statistics are told the app went to the background before this comment screen opens; the
        // other three comment routes do not make this call.
        AppStatisticUtils.getInstance().onAppBackground();
        ARouter.getInstance()
                .build("/news/NewsCommentsActivity")
                .withParcelable("comment_article", bean)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }

    public static void openNewsCommentDetail(CommentActionBean bean, Activity activity, PageInfoBean pageInfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ARouter.getInstance()
                .build("/news/NewsCommentDetailActivity")
                .withParcelable("comment_article", bean)
                .withParcelable("comment_pageinfo", pageInfoBean)
                .navigation(activity, 10001);
    }

    /**
     * 跳转到新闻模块的主体函数，提供了view用于共享动画元素
     *
     * @param context *
     * @param news    新闻
     * @param channel 频道
     */
    public static void openNewsInChannelView(View view, Context context, List<NewsItemBean> newsItemBeanList, NewsItemBean news, AudioBean audioConnectType, ChannelBean channel, boolean resetShortVideoPlayer) {
        // Unwraps the channel into id and name, both null for a null channel, and continues in
        // openNewsByContent, where empty values fall back to the item's own channel.
        openNewsByContent(view, context, newsItemBeanList, news, audioConnectType, channel == null ? null : channel.getId(), channel == null ? null : channel.getName(), resetShortVideoPlayer);
    }

    /**
     * Opens the short video pager with page size 10 and page 1, passing shortVideoType through
     * unchanged.
     */
    public static void openNewsList(ArrayList<NewsItemBean> newsItemBeanList, int position, String channelId, String channelName, boolean isShowChannelHomeBtn, int shortVideoType) {
        openShortVideoWithPage(newsItemBeanList, position, channelId, channelName, isShowChannelHomeBtn, 10, 1, shortVideoType);
    }

    /**
     * 跳转到新闻模块的主体函数，提供了view用于共享动画元素
     *
     * @param context *
     * @param news    新闻
     */
    public static void openNewsListWithView(View view, Context context, List<NewsItemBean> newsItemBeanList, NewsItemBean news, AudioBean audioConnectType, ChannelBean channel) {
        // Passes true for resetShortVideoPlayer, so players are stopped or released before the
        // item opens.
        openNewsInChannelView(view, context, newsItemBeanList, news, audioConnectType, channel, true);
    }

    /**
     * 跳转到新闻模块的主体函数，提供了view用于共享动画元素
     *
     * @param context  *
     * @param news     新闻
     */
    public static void openNewsWithView(View view, Context context, NewsItemBean news, AudioBean audioConnectType, ChannelBean channel) {
        // Same with no list, so NewsBeanCache receives null if the item ends up on the article
        // page.
        openNewsInChannelView(view, context, null, news, audioConnectType, channel, true);
    }

    /**
     * Takes channel id and name as strings and resets players.
     */
    public static void openNewsFromList(View view, Context context, List<NewsItemBean> newsItemBeanList, NewsItemBean news, AudioBean audioConnectType, String channelBeanId, String channelBeanName) {
        openNewsByContent(view, context, newsItemBeanList, news, audioConnectType, channelBeanId, channelBeanName, true);
    }

    /**
     * Central dispatcher for a news item: after shared checks it switches on the content type code
     * and builds the matching route. Each step can return early, so order matters: throttling,
     * adverts, channel resolution, the paywall for other sites, statistics, player reset, read
     * history, limited mode, then the type switch. Codes not listed in the switch open nothing
     * after the side effects have run.
     */
    public static void openNewsByContent(View view, Context context, List<NewsItemBean> newsItemBeanList, NewsItemBean news, AudioBean audioConnectType, String channelBeanId, String channelBeanName, boolean resetShortVideoPlayer) {
        // Throttling applies only when a view is passed; the view-less overloads such as
        // openNewsWithChannel are never throttled here.
        if (view != null && ClickUtils.isFastClick()) {
            return;
        }
        // Advert items report their click even when they carry no advert bean or URL, then stop;
        // only a non-empty advert URL is opened, through openWebUrl.
        if (news.getContentType() == 40000) {
            AdvertBean advertBean = news.getAdvertBean();
            AdCacheManager.getInstance().reportAdvertClick(advertBean);
            if (advertBean != null && !TextUtils.isEmpty(advertBean.getAdvertUrl())) {
                openWebUrl(context, advertBean.getAdvertUrl());
            }
            return;
        }
        // The explicit channel wins when non-empty, otherwise the item's own channel id and name
        // are used; either can still end up null.
        String channelId;
        if (TextUtils.isEmpty(channelBeanId)) {
            channelId = news.getChannelId();
        } else {
            channelId = channelBeanId;
        }
        String channelName;
        if (TextUtils.isEmpty(channelBeanName)) {
            channelName = news.getChannelName();
        } else {
            channelName = channelBeanName;
        }
        // Writes the resolved channel into the audio bean, which the audio routes pass on as an
        // extra; skipped when no channel could be resolved.
        if (audioConnectType != null && !TextUtils.isEmpty(channelId)) {
            audioConnectType.setChannelId(channelId);
        }

        //跳转到非本租户见收费文章
        if (news.getPayAmount() > 0 && !news.fromSameOriginalSite()) {
            // Paid items from another site are diverted to the pay page with that site's id;
            // nothing later in this method runs for them, including statistics and read history.
            Bundle bundle = new Bundle();
            bundle.putString("otherSite", news.getDetailSiteId());
            startActivity("/news/OherSitePayActivity", bundle);
            return;
        }
        int typeBean = news.getContentType();
        // Services (21) and mini programs (55) skip menu tracking here; openServiceItem and
        // launchMiniProgram record their own statistics.
        if (typeBean != 21 && typeBean != 55) {
            AppStatisticUtils.getInstance().trackMenu(NewsMapUtils.fromNews(channelId, channelName, news));
        }
        boolean needRelased = resetShortVideoPlayer;
        String id = news.getId();
        // When resetting, if AccountUtils is showing something only the content types in
        // releaseMediaPlayer destroy it; otherwise the audio player is stopped and removeMsg is
        // called on the application. With the flag false no player is touched.
        if (needRelased) {
            if (AccountUtils.isShowing()) {
                releaseMediaPlayer(typeBean);
            } else {
                AudioPlayerManager.stop();
                CoreApplication.instance().removeMsg();
            }
        }
        // audioConnectType 标识音频
        boolean isPlayVideo = typeBean != 20 && typeBean != 102 && typeBean != 21 &&
                (audioConnectType == null || audioConnectType.getFromType() != 1);
        // The flag decides read history, not playback: every type except 20, 102 and 21 is
        // recorded unless the audio bean has fromType 1. openNewsById, openPushMessage,
        // openByOpenApp and openPopData all set fromType 1, so the items they build are not
        // recorded here.
        if (isPlayVideo) {
            ReadHistoryManager.getInstance().addHistory(news);
        }
        // Limited mode opens the item URL as a plain web page of type 18 with route handling off
        // (the last argument is tryRouteFirst), so no native detail screen opens; an empty URL
        // opens nothing.
        if (AppConfigUtils.isLimitedMode(context)) {
            boolean hideTips = false;
            openWebWithOptions(context, 18, news.getUrl(), null, true, hideTips);
            return;
        }
        switch (typeBean) {
            case 1: {
                NewsArticleBean articleBean = news.getArticleBean();
                // For articles with link type 1, UrlRouter gets the first chance at the article
                // URL; only when it reports the URL unhandled does the native article page open.
                if (articleBean != null && articleBean.getLinkType() == 1 && UrlRouter.INSTANCE.handleUrl(context, articleBean.getUrl(), PageInfoUtils.fromNewsArticle(channelId, channelName, articleBean))) {
                    return;
                }
                ActivityOptionsCompat optionsCompat = null;
                // The shared-element transition "skipDetail" is used only when enabled in config,
                // the context is an Activity (needed to build the options) and a view was given;
                // otherwise the options stay null.
                if (AppConfigUtils.isSceneTransitionEnabled() && context instanceof Activity && view != null) {
                    optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "skipDetail");
                }
                // The list travels through NewsBeanCache rather than as an extra; callers without
                // a list store null.
                NewsBeanCache.INSTANCE.setCachedNews(newsItemBeanList);
                ARouter.getInstance().build("/news/webDetail")
                        .withParcelable("newsItemBean", news)
                        .withString("channelId", channelId)
                        .withString("channelName", channelName)
                        .withOptionsCompat(optionsCompat)
                        .navigation(context);
                break;
            }
            // 图集
            case 2:
                // The gallery page receives the item id and photo type 1.
                ARouter.getInstance().build("/news/photoDetail").withString("mArticleId", id).withInt("mPhotoType", 1).withString("channelId", channelId).withString("channelName", channelName).navigation();
                break;
            case 17: {
                // Reporter live items without a media bean get one built from the item id, so the
                // destination receives a bean; this mutates the item that was passed in.
                if (news.getMediaBean() == null) {
                    MediaBean mBean = new MediaBean();
                    mBean.setId(news.getId());
                    news.setMediaBean(mBean);
                }
                ARouter.getInstance().build("/me/ReporterLiveDetailActivity").withParcelable("live_media_bean", news.getMediaBean()).navigation();
                break;
            }
            // Type 46 opens the media page with no source type, which openMediaDetail turns into
            // 0.
            case 46:
                openMediaDetail(news.getMediaId(), null, news.getSiteId());
                break;
            // Live-news cards open as web pages; openLiveNews returns quietly for a null bean.
            case 53:
                openLiveNews(context, news.getNewLiveBean());
                break;
            // Mini programs go through the access checks in openMiniProgram.
            case 55:
                openMiniProgram(context, news.getMiniProgramBean());
                break;
            case 100:
                ARouter.getInstance().build("/politics/politicDetailActivity")
                        .withString("contentId", news.getId()).navigation();
                break;
            // Videos: when neither short-video mode nor video recommendation is on, list patterns
            // 13 and 8 open the short video pager as type 2, items whose article tally contains
            // "VR" open the VR player, and the rest open the video detail page. With either mode
            // on, the pager opens as type 3 with this single item.
            case 4: {
                if (!AppConfigUtils.isShortVideoMode() && !AppThemeInstance.getInstance().isVideoRecommendOpen()) {
                    if (13 != news.getMListpattern() && 8 != news.getMListpattern()) {
                        NewsArticleBean bean = news.getArticleBean();
                        if (bean != null && !TextUtils.isEmpty(bean.getTally()) && bean.getTally().contains("VR")) {
                            // Copies the list item's praise count into the article bean before it
                            // is passed, so the VR page starts from the count shown in the list.
                            bean.setPraiseCount(news.getPraiseCount());
                            ARouter.getInstance().build("/news/VRVideoActivity")
                                    .withParcelable("data", bean)
                                    .navigation();
                            return;
                        }
                        // When AccountUtils is showing something, the detail page starts with
                        // NEW_TASK and SINGLE_TOP flags; otherwise it is started plainly.
                        if (!AccountUtils.isShowing()) {
                            ARouter.getInstance().build("/news/videoDetail")
                                    .withParcelable("newsItemBean", news)
                                    .withString("channelId", channelId)
                                    .withString("channelName", channelName)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/news/videoDetail")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .withParcelable("newsItemBean", news)
                                    .withString("channelId", channelId)
                                    .withString("channelName", channelName)
                                    .navigation();
                        }
                    } else {
                        ArrayList<NewsItemBean> itemBeans = new ArrayList<>();
                        itemBeans.add(news);
                        openNewsList(itemBeans, 0, channelId, channelName, false, 2);
                    }
                } else {
                    ArrayList<NewsItemBean> itemBeans = new ArrayList<>();
                    itemBeans.add(news);
                    openNewsList(itemBeans, 0, channelId, channelName, false, 3);
                }
                break;
            }
            case 5:
                // Audio with sign type 1 resets the audio bean's fromType to 0. Only the single
                // item is passed, with needLoadNet true, unlike openAudioDetail which passes false
                // alongside a cached list.
                if (audioConnectType != null && news.getSignType() == 1) {
                    audioConnectType.setFromType(0);
                }
                ARouter.getInstance().build("/news/AudioDetail").withParcelable("newsItemBean", news).withParcelable("audio_connect_type", audioConnectType).withString("channelId", channelId).withString("channelName", channelName).withBoolean("needLoadNet", true).navigation();
                break;
            // 专题
            case 6: {
                // Topics: link type 1 opens the topic's other URL as a web page; when config sends
                // topics to channels and a related channel id exists, that channel opens instead;
                // otherwise the topic detail page opens. A null topic bean opens nothing.
                NewsTopicBean topicBean = news.getTopicBean();
                if (topicBean != null) {
                    if (topicBean.getLinkType() == 1) {
                        PageInfoBean pageInfoBean = PageInfoUtils.fromNewsTopic(channelId, channelName, news.getTopicBean());
                        openWebUrlOfTypeWithPage(context, 4, topicBean.getOtherUrl(), pageInfoBean, false);
                        return;
                    }
                    if (AppConfigUtils.isTopicToChannel() && !TextUtils.isEmpty(topicBean.getRelChannelId())) {
                        openChannelById(context, topicBean.getRelChannelId());
                        return;
                    }
                    // The long title goes through NumberFormatUtils.format before it is sent.
                    ARouter.getInstance().build("/news/TopicDetailActivity").withString("contentId", news.getId()).withString("topicContentId", news.getContentId()).withString("title", news.getTitle()).withString("longTitle", NumberFormatUtils.format(news.getLongTitle())).withString("url", news.getUrl()).withString("detailJsonPath", topicBean.getDetailJsonPath()).withString("channelId", channelId).withString("channelName", channelName).withInt("isChild", topicBean.getIschild()).withInt("eedsBox", news.getEedsBox()).navigation();
                }
                break;
            }
            // 直播
            case 7:
                // Live items must carry a live bean; getLiveBean is dereferenced twice here with
                // no null check.
                ARouter.getInstance().build("/news/liveDetail").withString("contentId", id).withString("detailJsonPath", news.getLiveBean().getDetailJsonPath()).withInt("liveState", news.getLiveBean().getState()).withString("channelId", channelId).withString("channelName", channelName).navigation();
                break;
            // Types 8, 9 and 10 share one page, told apart by the contentType extra; the web URL
            // becomes an empty string when there is no article bean.
            case 8:
            case 9:
            case 10:
                ARouter.getInstance().build("/news/voteDetail").withString("contentId", id).withInt("contentType", news.getContentType()).withString("webUrl", news.getArticleBean() != null ? news.getArticleBean().getUrl() : "").navigation();
                break;
            case 11: {
                // Same UrlRouter-first rule as articles, using the media bean's URL and link type.
                MediaBean bean = news.getMediaBean();
                if (bean != null && bean.getLinkType() == 1 &&
                        UrlRouter.INSTANCE.handleUrl(context, bean.getUrl(),
                                PageInfoUtils.fromMedia(channelId, channelName, bean))) {
                    return;
                }
                ARouter.getInstance().build("/subscribe/contentDetailActivity").withParcelable("newsItemBean", news).navigation();
                break;
            }
            case 13: {
                // Type 13 opens as a one-item short video list whose type is 3 with video
                // recommendation on and 2 otherwise.
                ArrayList<NewsItemBean> itemBeans = new ArrayList<>();
                itemBeans.add(news);
                openNewsList(itemBeans, 0, channelId, channelName, false, AppThemeInstance.getInstance().isVideoRecommendOpen() ? 3 : 2);
                break;
            }
            case 14: {
                // As for type 17, a missing media bean is created from the item id before choosing
                // between the video detail page and the short video pager.
                if (news.getMediaBean() == null) {
                    MediaBean lbean = new MediaBean();
                    lbean.setId(news.getId());
                    news.setMediaBean(lbean);
                }
                if (!AppConfigUtils.isShortVideoMode() && !AppThemeInstance.getInstance().isVideoRecommendOpen()) {
                    ARouter.getInstance().build("/subscribe/videoDetailActivity").withParcelable("live_media_bean", news.getMediaBean()).withString("contentId", news.getId()).withString("cId", news.getContentId()).navigation();
                } else {
                    ArrayList<NewsItemBean> itemBeans = new ArrayList<>();
                    itemBeans.add(news);
                    openNewsList(itemBeans, 0, channelId, channelName, false, 3);
                }
                break;
            }
            case 15:
                // Type 15 opens the audio page like type 5 but without channel extras and without
                // the sign-type reset.
                ARouter.getInstance().build("/news/AudioDetail").withParcelable("newsItemBean", news).withParcelable("audio_connect_type", audioConnectType).withBoolean("needLoadNet", true).navigation();
                break;
            // Style cards: a null card opens nothing; card type 1 is handled as a flash card, card
            // type 5 opens the "more" page, and other card types do nothing.
            case 20: {
                StyleCardBean styleCardBean = news.getStyleCardBean();
                if (styleCardBean == null) {
                    return;
                }
                int cardType = styleCardBean.getCardType();
                if (cardType == 1) {
                    // Substation flash cards open nothing.
                    if (styleCardBean.isSubstation()) {
                        return;
                    }
                    // For tenant T and tenant group F, a bottom dialog shows at most the first
                    // five items: a card with 8 items shows items 0 to 4, one with 3 shows all
                    // three, an empty one shows nothing. The context must be an AppCompatActivity
                    // for the cast that fetches the fragment manager.
                    if (TenantUtils.isTenantT() || TenantUtils.isTenantGroupF()) {
                        List<NewsItemBean> contentList = styleCardBean.getContentList();
                        if (contentList == null || contentList.isEmpty()) {
                            return;
                        }
                        ArrayList<NewsItemBean> showContentList = new ArrayList<>();
                        if (contentList.size() > 5) {
                            showContentList.addAll(contentList.subList(0, 5));
                        } else {
                            showContentList.addAll(contentList);
                        }
                        FlashBottomNewsDialog dialog = new FlashBottomNewsDialog();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("channel_alias", styleCardBean.getChannelCode());
                        bundle1.putParcelableArrayList("contentList", showContentList);
                        dialog.setArguments(bundle1);
                        dialog.showDialog(((AppCompatActivity) context).getSupportFragmentManager());
                    } else {
                        // For tenant G, the card with channel code "aq_fast_news" opens as a
                        // channel of source type "newlive" rather than a detail page.
                        if (TenantUtils.isTenantG() && "aq_fast_news".equals(styleCardBean.getChannelCode())) {
                            ChannelBean channelBean1 = new ChannelBean();
                            channelBean1.setName(styleCardBean.getTitle());
                            channelBean1.setSourceType("newlive");
                            channelBean1.setAlias(styleCardBean.getChannelCode());
                            openChannel(context, channelBean1);
                            return;
                        }
                        // News type 2 picks one detail page; any other value opens the generic
                        // flash page.
                        if (styleCardBean.getNewsType() == 2) {
                            ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                        } else {
                            ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                        }
                    }
                } else if (cardType == 5) {
                    ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
                break;
            }
            // 服务
            case 21:
                // Services open through openServiceItem, which applies its own login and binding
                // rules.
                openServiceItem(context, news.getServiceBean());
                break;
            // 电台电视台
            case 22:
            // Types 22 and 23 become bean types 1 and 2 before branching. Tenant I1 sends 23 to
            // the broadcast page; with radio channel style 1, type 2 opens as an rft channel
            // (rftType 4, channelType 1); otherwise an empty stream URL opens the no-live page and
            // a non-empty one the live detail page.
            case 23: {
                RTFLiveBean rtfLiveBean = new RTFLiveBean();
                RadioTelevisionBean radioTelevisionBean = news.getRadioTelevisionBean();
                if (radioTelevisionBean == null) {
                    return;
                }
                // The type is written onto the bean held by the item, so later reads of that bean
                // see the mapped value.
                radioTelevisionBean.setType(typeBean == 22 ? 1 : 2);
                if (TenantUtils.isTenantI1() && typeBean == 23) {
                    rtfLiveBean.setId(news.getId());
                    rtfLiveBean.setShareUrl(radioTelevisionBean.getShareUrl());
                    rtfLiveBean.setChannelName(radioTelevisionBean.getChannelName());
                    rtfLiveBean.setType(radioTelevisionBean.getType());
                    rtfLiveBean.setCoverImg(radioTelevisionBean.getCoverImg());
                    rtfLiveBean.setUrl(radioTelevisionBean.getUrl());
                    Bundle bundle = new Bundle();
                    bundle.putInt("RTFType", radioTelevisionBean.getType());
                    bundle.putParcelable("RTFLiveBean", rtfLiveBean);
                    startActivity("/rft/RtfBroadcastDetailActivity", bundle);
                    return;
                } else if (AppThemeInstance.getInstance().getRadioChannelStyle() == 1 && radioTelevisionBean.getType() == 2) {
                    ChannelBean channel = new ChannelBean();
                    channel.setId(news.getId());
                    channel.setRftType(4);
                    channel.setChannelType(1);
                    channel.setSourceType("rft");
                    channel.setName(AppConfigUtils.getRadioChannelName());
                    NavigationHelper.openChannel(context, channel);
                    return;
                } else {
                    rtfLiveBean.setId(news.getId());
                    rtfLiveBean.setShareUrl(radioTelevisionBean.getShareUrl());
                    rtfLiveBean.setChannelName(radioTelevisionBean.getChannelName());
                    rtfLiveBean.setType(radioTelevisionBean.getType());
                    rtfLiveBean.setCoverImg(radioTelevisionBean.getCoverImg());
                    rtfLiveBean.setUrl(radioTelevisionBean.getUrl());
                    rtfLiveBean.setRecordSwitch(radioTelevisionBean.getRecordSwitch());
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(radioTelevisionBean.getUrl())) {
                        bundle.putString("channelId", news.getId());
                        bundle.putString("programId", radioTelevisionBean.getId());
                        bundle.putString("programCover", radioTelevisionBean.getCoverImg());
                        bundle.putInt("RTFType", radioTelevisionBean.getType());
                        bundle.putString("programName", radioTelevisionBean.getChannelName());
                        bundle.putParcelable("rftBean", rtfLiveBean);
                        bundle.putString("roomId", radioTelevisionBean.getRoomId());
                        bundle.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                        bundle.putInt("chatType", radioTelevisionBean.getChatType());
                        startActivity("/rft/RftWithOutLiveActivity", bundle);
                        return;
                    } else {
                        bundle.putInt("RTFType", radioTelevisionBean.getType());
                        bundle.putString("roomId", radioTelevisionBean.getRoomId());
                        bundle.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                        bundle.putInt("chatType", radioTelevisionBean.getChatType());
                        bundle.putString("channelId", radioTelevisionBean.getChannelId());
                        // The live detail page receives the resolved channel name, not the bean's
                        // own channel name.
                        bundle.putString("channelName", channelName);
                        startActivity("/rft/RftLiveDetailActivity", bundle);
                    }
                }
                break;
            }
            // 电台电视台节目
            case 24:
            // Programmes: 24 maps to type 1 and 25 to 2. Unlike 22 and 23, the programme bean is
            // used without a null check, and the page depends only on whether the channel live URL
            // is empty.
            case 25: {
                RTFLiveBean rtfLiveBean = new RTFLiveBean();
                TelevisionRadioProgramBean bean = news.getTvRadioProgramBean();
                bean.setType(typeBean == 24 ?
                        1 : 2);
                rtfLiveBean.setId(bean.getChannelId());
                rtfLiveBean.setShareUrl(bean.getShareUrl());
                rtfLiveBean.setChannelName(bean.getProgramName());
                rtfLiveBean.setType(bean.getType());
                rtfLiveBean.setCoverImg(bean.getCover_s());
                rtfLiveBean.setUrl(bean.getChannelLiveUrl());
                if (TextUtils.isEmpty(bean.getChannelLiveUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", bean.getChannelId());
                    bundle.putString("programId", bean.getId());
                    bundle.putString("programCover", bean.getCover_s());
                    bundle.putInt("RTFType", bean.getType());
                    bundle.putString("programName", bean.getProgramName());
                    bundle.putParcelable("rftBean", rtfLiveBean);
                    bundle.putString("roomId", bean.getRoomId());
                    bundle.putInt("chatRoomType", bean.getChatRoomType());
                    bundle.putInt("chatType", bean.getChatType());
                    startActivity("/rft/RftWithOutLiveActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("RTFType", bean.getType());
                    bundle.putParcelable("RTFLiveBean", rtfLiveBean);
                    bundle.putString("roomId", bean.getRoomId());
                    bundle.putInt("chatRoomType", bean.getChatRoomType());
                    bundle.putInt("chatType", bean.getChatType());
                    startActivity("/rft/RftLiveDetailActivity", bundle);
                }
                break;
            }
            // 电台电视台回放
            case 26:
            // Replays: 26 maps to type 1 and 27 to 2, and removeMsg runs before the VOD bean is
            // built. The VOD id is the bean id, or the VOD id when the bean id is empty; the
            // destination path comes from TenantUtils by type.
            case 27: {
                RadioTelevisionBean radioTelevisionBean = news.getRadioTelevisionBean();
                if (radioTelevisionBean == null) {
                    return;
                }
                radioTelevisionBean.setType(typeBean == 26 ?
                        1 : 2);
                CoreApplication.instance().removeMsg();
                VodProgramBean rtfVodBean = new VodProgramBean();
                rtfVodBean.setCoverImg(radioTelevisionBean.getCoverImg());
                rtfVodBean.setPath(radioTelevisionBean.getPath());
                rtfVodBean.setTitle(radioTelevisionBean.getTitle());
                rtfVodBean.setSummary(radioTelevisionBean.getSummary());
                rtfVodBean.setId(TextUtils.isEmpty(radioTelevisionBean.getId()) ?
                        radioTelevisionBean.getVodId() : radioTelevisionBean.getId());
                rtfVodBean.setShareUrl(radioTelevisionBean.getShareUrl());
                rtfVodBean.setType(radioTelevisionBean.getType());

                Bundle bundle2 = new Bundle();
                bundle2.putString("channelId", radioTelevisionBean.getChannelId());
                bundle2.putString("programId", radioTelevisionBean.getProgramId());
                bundle2.putString("PID", radioTelevisionBean.getId());
                bundle2.putString("vodId", radioTelevisionBean.getVodId());
                bundle2.putString("programCover", radioTelevisionBean.getCoverImg());
                bundle2.putInt("RTFType", radioTelevisionBean.getType());
                bundle2.putString("programName", radioTelevisionBean.getChannelName());
                bundle2.putParcelable("RTFFrom", rtfVodBean);
                bundle2.putString("roomId", radioTelevisionBean.getRoomId());
                bundle2.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                bundle2.putInt("chatType", radioTelevisionBean.getChatType());
                String path = TenantUtils.getVodDetailPath(radioTelevisionBean.getType());
                startActivity(path, bundle2);
                break;
            }
            case 28:
                // needLogin opens login when signed out and returns true, so the auth-info page
                // opens only for a signed-in user.
                if (!needLogin()) {
                    ARouter.getInstance().build("/mc/activity/AuthInfoActivity").navigation();
                }
                break;
            case 41: {
                String type = (String) UrlRouter.INSTANCE.parseParams(news.getUrl()).get("detailType");
                if (TextUtils.equals(type, "3")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("KEY_POST_ID", news.getId());
                    startActivity(TenantUtils.isTenantI() ? "/topics/ScPostDetailActivity" : "/topics/PostDetailActivity", bundle1);
                } else if (TextUtils.equals(type, "2")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("KEY_ID", news.getId());
                    bundle1.putInt("KEY_TYPE", 1);
                    startActivity(TenantUtils.isTenantI() ? "/topics/TopicDetailActivity" : "/topics/TopicSecondActivity", bundle1);
                }
                break;
            }
            case 42: {
                // Question details: without a media id on the current user the page opens with
                // questionFrom 2; with one it gets questionFrom 111 and the media id.
                Bundle bundle = new Bundle();
                bundle.putString("id", news.getId());
                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                    bundle.putInt("questionFrom", 2);
                    //子账户
                    ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(bundle)
                            .navigation();
                } else {
                    //主账户
                    bundle.putInt("questionFrom", 111);
                    bundle.putString("mediaId", UserManager.getInstance().getMediaId());
                    ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(bundle)
                            .navigation();
                }
                break;
            }
            case 43: {
                // Private letters follow the same split; only the media-id case adds the mediaId
                // and MESSAGE extras.
                Bundle bundles = new Bundle();
                bundles.putString("id", news.getId());
                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                    //子账户
                    ARouter.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                            .with(bundles)
                            .navigation();
                } else {
                    //主账户
                    bundles.putString("mediaId", UserManager.getInstance().getMediaId());
                    bundles.putString("MESSAGE", "MESSAGE");
                    ARouter.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                            .with(bundles)
                            .navigation();
                }
                break;
            }
            case 1000:
                // Type 1000 treats the item id as the video URL and opens a single-video player
                // with showSmall set.
                ARouter.getInstance().build("/news/videoSingleDetail").withString("videoUrl", id).withBoolean("showSmall", true).navigation();
                break;
            case 1001: {
                // Codes 1001 to 1003 reopen radio and TV state stored on CoreApplication rather
                // than data from the item; 1001 shows the stored live bean on the live detail page
                // as type 1.
                Bundle bundle = new Bundle();
                bundle.putInt("RTFType", 1);
                bundle.putParcelable("RTFLiveBean", CoreApplication.instance().getRtfLiveBean());
                startActivity("/rft/RftLiveDetailActivity", bundle);
                break;
            }
            case 1002: {
                // Code 1002 builds a replay bundle from the stored radio/TV bean, returning when
                // none is stored, and sends the stored VOD program bean under RTFFrom.
                RadioTelevisionBean radioTelevisionBean = CoreApplication.instance().getRadioTelevisionBean();
                if (radioTelevisionBean == null) {
                    return;
                }
                VodProgramBean rtfVodBean = new VodProgramBean();
                rtfVodBean.setCoverImg(radioTelevisionBean.getCoverImg());
                rtfVodBean.setPath(radioTelevisionBean.getPath());
                rtfVodBean.setTitle(radioTelevisionBean.getTitle());
                rtfVodBean.setSummary(radioTelevisionBean.getSummary());
                rtfVodBean.setId(TextUtils.isEmpty(radioTelevisionBean.getId()) ?
                        radioTelevisionBean.getVodId() : radioTelevisionBean.getId());
                rtfVodBean.setShareUrl(radioTelevisionBean.getShareUrl());
                rtfVodBean.setType(radioTelevisionBean.getType());

                Bundle bundle2 = new Bundle();
                bundle2.putString("channelId", radioTelevisionBean.getChannelId());
                bundle2.putString("programId", radioTelevisionBean.getProgramId());
                bundle2.putString("programCover", radioTelevisionBean.getCoverImg());
                bundle2.putInt("RTFType", radioTelevisionBean.getType());
                bundle2.putString("programName", radioTelevisionBean.getChannelName());
                bundle2.putParcelable("RTFFrom", CoreApplication.instance().getVodProgramBean());
                bundle2.putString("roomId", radioTelevisionBean.getRoomId());
                bundle2.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                bundle2.putInt("chatType", radioTelevisionBean.getChatType());
                String path = TenantUtils.getVodDetailPath(radioTelevisionBean.getType());
                startActivity(path, bundle2);
                break;
            }
            case 1003: {
                // Code 1003 opens the no-live page from the stored live bean, using its id as both
                // channel id and programme id; that bean is dereferenced without a null check.
                RTFLiveBean liveBean = CoreApplication.instance().getRtfLiveBean();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", liveBean.getId());
                bundle.putString("programId", liveBean.getId());
                bundle.putString("programCover", liveBean.getCoverImg_s());
                bundle.putInt("RTFType", liveBean.getType());
                bundle.putString("programName", liveBean.getChannelName());
                bundle.putString("roomId", liveBean.getRoomId());
                bundle.putInt("chatRoomType", liveBean.getChatRoomType());
                bundle.putInt("chatType", liveBean.getChatType());
                bundle.putParcelable("rftBean", liveBean);
                startActivity("/rft/RftWithOutLiveActivity", bundle);
                break;
            }
            // These codes open the item URL as a web page with page info built from its article
            // bean.
            case 30:
            case 999:
            case 1005:
            case 1102:
            case 30000:
                openWebUrlWithInfo(context, news.getUrl(), PageInfoUtils.fromNewsArticle(channelId, channelName, news.getArticleBean()));
                break;
            default:
                break;
        }
    }

    /**
     * Destroys what AccountUtils shows only for the listed content types, which match the audio,
     * live, short video, radio/TV and 1000-range cases of openNewsByContent; any other type leaves
     * it in place. openNewsByContent calls this only when AccountUtils is showing.
     */
    public static void releaseMediaPlayer(int type) {
        switch (type) {
            case 5:
            case 7:
            case 13:
            case 15:
            case 17:
            case 22:
            case 23:
            case 26:
            case 27:
            case 1000:
            case 1001:
            case 1002:
            case 1003:
                AccountUtils.destroy();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到新闻模块的主体函数
     *
     * @param context *
     * @param news    新闻
     * @param channel 频道
     */
    public static void openNewsInChannel(Context context, NewsItemBean news, AudioBean audioConnectType, ChannelBean channel) {
        // Unwraps the channel and opens without a view, so there is no throttling and no
        // shared-element transition.
        openNewsWithChannel(context, news, audioConnectType, channel == null ? null : channel.getId(), channel == null ? null : channel.getName());
    }

    /**
     * 跳转到新闻模块的主体函数
     *
     * @param context *
     * @param news    新闻
     */
    public static void openNewsItemWithAudio(Context context, NewsItemBean news, AudioBean audioConnectType) {
        // No channel is given, so openNewsByContent falls back to the item's own channel.
        openNewsWithChannel(context, news, audioConnectType, null, null);
    }

    /**
     * 跳转到新闻模块的主体函数
     *
     * @param context *
     * @param news    新闻
     */
    public static void openNewsWithChannel(Context context, NewsItemBean news, AudioBean audioConnectType, String channelId, String channelName) {
        // Passes a null view, which disables both throttling and the transition.
        openNewsWithTransition(null, context, news, audioConnectType, channelId, channelName);
    }

    /**
     * 跳转到新闻模块的主体函数，提供了view用于共享动画元素
     *
     * @param context *
     * @param news    新闻
     */
    public static void openNewsWithTransition(View view, Context context, NewsItemBean news, AudioBean audioConnectType, String channelBeanId, String channelBeanName) {
        // Passes no list and asks for players to be reset.
        openNewsByContent(view, context, null, news, audioConnectType, channelBeanId, channelBeanName, true);
    }

    /**
     * 跳转到新闻模块
     *
     * @param context *
     * @param news    新闻
     */
    public static void openNewsItem(Context context, NewsItemBean news) {
        // Opens with no audio bean, so read history is recorded whenever the item's type allows
        // it.
        openNewsItemWithAudio(context, news, null);
    }

    /**
     * Builds a bare item from an id, type code, list pattern and title; fromType 1 on the audio
     * bean makes openNewsByContent skip read history for it.
     */
    public static void openNewsById(Context context, String id, int contentType, int listPattern, String title) {
        NewsItemBean bean = new NewsItemBean(id, contentType);
        bean.setTitle(title);
        bean.setListpattern(listPattern);
        AudioBean audioConnectType = new AudioBean();
        audioConnectType.setFromType(1);
        openNewsItemWithAudio(context, bean, audioConnectType);
    }

    /**
     * 跳转从推送消息跳
     *
     * @param context *
     * @param data    推送消息
     */
    public static void openPushMessage(Context context, NotifyMessage data) {
        // Push type 10000 opens the push detail page from the push id, title and time; 2001 opens
        // the configured smart-form URL; 21, 24 and 25 open nothing; every other type is rebuilt
        // as a news item.
        int type = data.getContentType();
        if (type == 10000) {
            PushMsgChildEntity pushMsgChildEntity = new PushMsgChildEntity();
            pushMsgChildEntity.setTitle(data.getTitle());
            pushMsgChildEntity.setCreatetime(data.getCreatetime());
            pushMsgChildEntity.setId(data.getPushId());
            ARouter.getInstance().build("/me/PushDetailActivity").withParcelable("PUSH_DETAIL", pushMsgChildEntity).navigation();
        } else if (type == 2001) {
            UrlRouter.INSTANCE.openUrl(context, AppConfigUtils.getSmartFormUrl());
        } else if (type == 21 || type == 24 || type == 25) {
            // 这些类型不从推送打开
        } else {
            NewsItemBean bean = new NewsItemBean(data.getId(), type);
            bean.setTitle(data.getTitle());
            // The pub URL is copied for every type except articles (type 1).
            if (data.getContentType() != 1) {
                bean.setUrl(data.getPubUrl());
            }

            bean.setListpattern(data.getListpattern());
            bean.setIsChild(data.getIsChild());
            // Live and topic items need the detail JSON path on their nested beans, which are read
            // right after isLive or isTopic without a null check.
            if (bean.isLive()) {
                bean.getLiveBean().setDetailJsonPath(data.getDetailJsonPath());
            }
            if (bean.isTopic()) {
                bean.getTopicBean().setDetailJsonPath(data.getDetailJsonPath());
            }
            AudioBean audioConnectType = new AudioBean();
            audioConnectType.setFromType(1);
            openNewsItemWithAudio(context, bean, audioConnectType);
        }
    }

    /**
     * 打开外部传入的内容
     *
     * @param context *
     * @param bean    打开参数
     */
    public static void openByOpenApp(Context context, OpenAppBean bean) {
        // Does nothing for a null bean or an empty content type. Type strings go through
        // Integer.parseInt, which throws NumberFormatException on non-numeric text; nothing here
        // catches it.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getContentType())) {
            return;
        }
        int contentType = Integer.parseInt(bean.getContentType());
        // A non-empty new content type overrides the old one and copies the VOD id into pid, which
        // the replay branch below sends as PID.
        if (!TextUtils.isEmpty(bean.getNewContentType())) {
            contentType = Integer.parseInt(bean.getNewContentType());
            bean.setPid(bean.getVodId());
        }
        // Codes 1 to 18 become a bare news item opened through openNewsItemWithAudio with fromType
        // 1; a fixed tally string is set when isNrr is true, and the list pattern is parsed as an
        // int when present.
        if (contentType > 0 && contentType <= 18) {
            NewsItemBean news = new NewsItemBean(bean.getId(), contentType);
            if (bean.isNrr()) {
                news.setTally("暖新闻");
            }
            if (!TextUtils.isEmpty(bean.getmListPattern())) {
                news.setListpattern(Integer.parseInt(bean.getmListPattern()));
            }
            AudioBean audioConnectType = new AudioBean();
            audioConnectType.setFromType(1);
            openNewsItemWithAudio(context, news, audioConnectType);
        } else if (contentType == 22 || contentType == 23) {
            RTFLiveBean liveBean = new RTFLiveBean();
            liveBean.setId(bean.getId());
            // The remainder maps 22 to type 1 and 23 to type 2.
            int rtfType = contentType % 21;
            liveBean.setType(rtfType);
            liveBean.setUrl(bean.getUrl());
            // As in openNewsByContent, type 2 with radio channel style 1 opens as a channel, an
            // empty URL opens the no-live page, and otherwise the live detail page opens without a
            // live bean.
            if (rtfType == 2 && AppThemeInstance.getInstance().getRadioChannelStyle() == 1) {
                ChannelBean channel = new ChannelBean();
                channel.setId(bean.getId());
                channel.setRftType(4);
                channel.setChannelType(1);
                channel.setSourceType("rft");
                openChannel(context, channel);
            } else if (TextUtils.isEmpty(bean.getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getId());
                bundle.putString("programId", bean.getProgramId());
                bundle.putInt("RTFType", rtfType);
                bundle.putParcelable("rftBean", liveBean);
                bundle.putString("roomId", bean.getRoomId());
                bundle.putInt("chatRoomType", bean.getChatRoomType());
                bundle.putInt("chatType", bean.getChatType());
                startActivity("/rft/RftWithOutLiveActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("RTFType", rtfType);
                bundle.putString("channelId", bean.getId());
                bundle.putString("roomId", bean.getRoomId());
                bundle.putInt("chatRoomType", bean.getChatRoomType());
                bundle.putInt("chatType", bean.getChatType());
                startActivity("/rft/RftLiveDetailActivity", bundle);
            }
        } else if (contentType == 26 || contentType == 101) {
            // Codes 26 and 101 share the type-1 replay page; the "type" extra is 1 for 101 and 0
            // for 26.
            Bundle bundle = new Bundle();
            bundle.putString("channelId", bean.getId());
            bundle.putString("programId", bean.getProgramId());
            bundle.putString("PID", bean.getPid());
            bundle.putString("snippetId", bean.getDetailId());
            bundle.putInt("type", contentType == 101 ? 1 : 0);
            bundle.putInt("RTFType", 1);
            startActivity(TenantUtils.getVodDetailPath(1), bundle);
        } else if (contentType == 27) {
            // Code 27 opens the radio replay page with a programme bean holding only the programme
            // id and channel id.
            ProgramBean program = new ProgramBean();
            program.setId(bean.getProgramId());
            program.setChannelId(bean.getId());
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_DATA", program);
            bundle.putString("vodId", bean.getVodId());
            startActivity("/rft/RftRadioVodDetailActivity", bundle);
        } else if (contentType == 41) {
            // Community links: detail type 1 opens a user page, 2 a topic, 3 a post, 4 a
            // UniAppLauncher launch whose path is URL-decoded as UTF-8 first; other values open
            // nothing.
            int detailType = bean.getDetailType();
            if (detailType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_USER_ID", bean.getTargetUserId());
                startActivity("/topics/UserPageActivity", bundle);
            } else if (detailType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", bean.getTopicId());
                startActivity(TenantUtils.isTenantI() ? "/topics/TopicDetailActivity" : "/topics/TopicSecondActivity", bundle);
            } else if (detailType == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_POST_ID", bean.getPosterId());
                startActivity(TenantUtils.isTenantI() ? "/topics/ScPostDetailActivity" : "/topics/PostDetailActivity", bundle);
            } else if (detailType == 4) {
                try {
                    UniAppLauncher.INSTANCE.launchApp(context, bean.getMiniId(), URLDecoder.decode(bean.getMiniPath(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (contentType == 46) {
            openMediaById(bean.getMediaId());
        } else if (contentType == 106 || contentType == 107) {
            // Codes 106 and 107 open the e-paper page with a period bean holding the id and URL.
            LastPeriodBean period = new LastPeriodBean();
            period.setId(bean.getId());
            period.setUrl(bean.getUrl());
            ARouter.getInstance().build("/main/epaperActivity").withParcelable("LastPeriod", period).navigation();
        } else if (contentType == 70 && TenantUtils.isTenantT() && TenantUtils.isLiveTrainEnabled()) {
            // Code 70 opens the live-train page only for tenant T with live train enabled, sending
            // the sign token under "keyword"; any code not matched above opens nothing.
            String id = bean.getId();
            ARouter.getInstance().build("/live_train/activity/LiveTrainCenterActivity")
                    .withBoolean("KEY_IS_H5_OPEN_LIVE_DETAIL", true).withString("KEY_LIVE_ID", id)
                    .withString("keyword", bean.getSignToken()).navigation();
        }
    }

    /**
     * 打开弹窗内容
     *
     * @param context *
     * @param data    弹窗数据
     */
    public static void openPopData(Context context, PopDataBean data) {
        // A null pop-up opens nothing; the click is reported before opening. Source type other
        // than 1 opens the outer URL as a web page, and 1 rebuilds a news item.
        if (data == null) {
            return;
        }
        AdCacheManager.getInstance().reportPopClick(data);
        if (data.getSourceType() != 1) {
            PageInfoBean pageInfoBean = PageInfoUtils.toPageInfo(data);
            openWebUrlWithInfo(context, data.getOutUrl(), pageInfoBean);
        } else {
            NewsItemBean bean = new NewsItemBean(data.getContentId(), data.getContentType());
            bean.setTitle(data.getTitle());
            bean.setListpattern(data.getListpattern());
            bean.setIsChild(data.getIsChild());
            if (data.getContentType() == 7) {
                bean.getLiveBean().setDetailJsonPath(data.getDetailJsonPath());
            }
            if (data.getContentType() == 6) {
                bean.getTopicBean().setDetailJsonPath(data.getDetailJsonPath());
            }

            // A fresh article bean carries the pop-up's link type and other URL, so article
            // pop-ups with link type 1 get UrlRouter handling in openNewsByContent; it replaces
            // any article bean the new item had.
            NewsArticleBean articleBean = new NewsArticleBean();
            articleBean.setLinkType(data.getLinkType());
            articleBean.setUrl(data.getOtherUrl());
            bean.setArticleBean(articleBean);

            AudioBean audioConnectType = new AudioBean();
            audioConnectType.setFromType(1);
            NavigationHelper.openNewsItemWithAudio(context, bean, audioConnectType);
        }
    }

    /**
     * @param c       上下文
     * @param channel 频道，用于统计标签点击事件
     */
    public static void openChannel(Context c, ChannelBean channel) {
        // A null channel opens nothing. The open is recorded in PageStateManager and in two
        // statistics calls before any routing happens.
        if (channel == null) {
            return;
        }
        PageStateManager.getInstance().recordOpen(channel.getName(), false);
        AppStatisticUtils.getInstance().trackPosition(NewsMapUtils.fromChannel(channel));
        // The second argument is string concatenation, so channel type 1 with id "88" gives "188".
        AppStatisticUtils.getInstance().trackColumnView(channel.getName(), channel.getChannelType() + channel.getId());
        // A missing alias becomes "" so the equals and contains checks never see null. Exact
        // aliases are tested first, then substring matches, so an alias containing "qmpmy"
        // anywhere opens the politics page.
        String code = channel.getAlias();
        if (TextUtils.isEmpty(code)) {
            code = "";
        }
        if (code.equals("flycard")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            startActivity("/main/FlyCardActivity", bundle);
        } else if (code.equals("self_define_scan")) {
            // The scan entry needs c to be a BaseActivityKt, which the cast assumes.
            ScanResultHandler.INSTANCE.startScan((BaseActivityKt) c);
        } else if (code.equals("lj_policy")) {
            startActivity("/news/activity/CqljPolicyActivity");
        } else if (code.equals("lj_leader")) {
            startActivity("/main/LeaderListActivity");
        } else if (code.equals("lj_institution")) {
            startActivity("/main/activity/InstitutionsActivity");
        } else if (code.contains("qmpmy") || code.contains("gy_mywz")) {
            // These pages open only for a logged-in user with a bound phone; otherwise login or
            // phone binding opens.
            openIfLoggedInBound("/gyqmp/activity/GyQmpMyPoliticsActivity");
        } else if (code.contains("qmppublish")) {
            openIfLoggedInBound("/gyqmp/activity/GyQmpQuestionSubmitActivity");
        } else if (code.contains("aq_older_project")) {
            // The elder edition opens with a fade-out transition and a NavigationCallback built
            // from the context.
            ARouter.getInstance().build("/main/ElderEditionMainActivity")
                    .withTransition(0, R.anim.fade_out)
                    .navigation(c, new NavigationCallback(c));
        } else if (code.equals("csj_jhy") || code.equals("csj_hpy") || code.equals("csj_hhl")) {
            // Maps three aliases onto two extras: csj_jhy gives CHANNEL_TYPE 1 and DRAW_TYPE 1,
            // csj_hpy gives 2 and 2, csj_hhl gives 1 and 2.
            Bundle bundle1 = new Bundle();
            bundle1.putInt("CHANNEL_TYPE", code.equals("csj_hpy") ? 2 : 1);
            bundle1.putInt("DRAW_TYPE", code.equals("csj_jhy") ? 1 : 2);
            startActivity("/pangle/activity/DramaActivity", bundle1);
        } else {
            // Remaining channels go by source type, with empty meaning "inner": wish and livehood
            // launch fixed UniAppLauncher apps, link opens the channel's link URL as a web page,
            // and inner as well as any unknown source type (iType -1) open NewsActivity.
            String sourceType = channel.getSourceType();
            if (TextUtils.isEmpty(sourceType)) {
                sourceType = "inner";
            }
            int iType = -1;
            switch (sourceType) {
                case "wish":
                    iType = 1;
                    break;
                case "livehood":
                    iType = 0;
                    break;
                case "link":
                    iType = 2;
                    break;
                case "inner":
                    iType = 3;
                    break;
                default:
                    break;
            }
            if (iType == 0) {
                UniAppLauncher.INSTANCE.launchAppDefault(c, "__UNI__LIVEHOOD_APP_ID");
            } else if (iType == 1) {
                UniAppLauncher.INSTANCE.launchAppDefault(c, "__UNI__WISH_APP_ID");
            } else if (iType == 2) {
                PageInfoBean pageInfo = new PageInfoBean();
                pageInfo.setChannelId(channel.getChannelId());
                pageInfo.setChannelName(channel.getName());
                pageInfo.setTitle(channel.getName());
                pageInfo.setUrl(channel.getLinkUrl());
                openWebUrlWithInfo(c, channel.getLinkUrl(), pageInfo);
            } else {
                ARouter.getInstance()
                        .build("/main/NewsActivity")
                        .withParcelable("channel", channel)
                        .withString("channelId", channel.getId())
                        .withString("channelName", channel.getName())
                        .withString("channelCode", channel.getAlias())
                        .navigation();
            }
        }
    }

    /**
     * A null subscription opens nothing; otherwise its id, source type and site go to
     * openMediaDetail.
     */
    public static void openSubscribeMedia(SubscribeBean subscribeBean) {
        if (subscribeBean != null) {
            openMediaDetail(subscribeBean.getId(), subscribeBean.getSourceType(), subscribeBean.getSiteId());

        }
    }

    /**
     * A null media bean opens nothing; the media id, not the bean id, is used.
     */
    public static void openMediaDetailBean(MediaBean mediaBean) {
        if (mediaBean != null) {
            openMediaDetail(mediaBean.getMediaId(), mediaBean.getSourceType(), mediaBean.getSiteId());

        }
    }

    /**
     * Opens with no source type and no site.
     */
    public static void openMediaById(String id) {
        openMediaByIdAndSite(id, null);
    }

    public static void openMediaByIdAndSite(String id, String sourceType) {
        openMediaDetail(id, sourceType, null);
    }

    /**
     * Does nothing in limited mode. An empty source type becomes "0"; the value is parsed as an
     * int, so "2" sends 2, and a non-numeric value is caught, leaving the page unopened.
     */
    public static void openMediaDetail(String id, String sourceType, String site) {
        if (AppConfigUtils.isLimitedMode(AppContextHolder.getContext())) {
            return;
        }
        if (TextUtils.isEmpty(sourceType)) {
            sourceType = "0";
        }
        try {
            ARouter.getInstance()
                    .build(mediaDetailPath())
                    .withString("mediaId", id)
                    .withInt("sourceType", Integer.parseInt(sourceType))
                    .withString("otherSite", site)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tenant G has its own media detail route; all other tenants use the default path.
     */
    public static String mediaDetailPath() {
        if (TenantUtils.isTenantG()) {
            return "/subscribe/AQMediaDetailActivity";
        }
        return "/subscribe/MediaDetailActivity";
    }

    /**
     * Same tenant split for the leader detail route.
     */
    public static String leaderDetailPath() {
        if (TenantUtils.isTenantG()) {
            return "/main/AQLeaderDetailActivity";
        }
        return "/main/LeaderDetailActivity";
    }

    public static void openChannelByIdAndName(Context c, String id, String name) {
        openVirtualChannel(c, id, name, null);
    }

    /**
     * Fetches the channel for an alias on the IO scheduler and handles it on the main thread. A
     * "link" channel goes to UrlRouter first; a non-link channel, an unhandled link or an error
     * all fall back to a virtual channel with the alias. An empty alias skips the fetch.
     */
    public static void openChannelByAlias(Context c, String alias) {
        if (!TextUtils.isEmpty(alias)) {
            ChannelApi.getChannelByAlias(alias)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<ChannelBean>() {

                        @Override
                        public void onNext(ChannelBean data) {
                            if (data != null && TextUtils.equals("link", data.getSourceType())) {
                                PageInfoBean pageInfo = new PageInfoBean(data.getName());
                                boolean isSuccess = UrlRouter.INSTANCE.handleUrl(c, data.getLinkUrl(), pageInfo);
                                if (!isSuccess) {
                                    openVirtualChannel(c, null, null, alias);
                                }
                            } else {
                                openVirtualChannel(c, null, null, alias);
                            }
                        }

                        // A stream that completes without emitting opens nothing, since only
                        // onNext and onError navigate.
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            openVirtualChannel(c, null, null, alias);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }
                    });
        } else {
            openVirtualChannel(c, null, null, alias);
        }
    }


    /**
     * Builds a throwaway ChannelBean marked virtual with only id, name and alias set, any of which
     * may be null, and routes it through openChannel.
     */
    public static void openVirtualChannel(Context c, String id, String name, String alias) {
        ChannelBean channel = new ChannelBean();
        channel.setId(id);
        channel.setName(name);
        channel.setAlias(alias);
        channel.setVirtual(true);
        openChannel(c, channel);

    }

    /**
     * 打开视听节目
     *
     * @param c
     * @param data
     */
    public static void openRadioProgram(Context c, ProgramBean data) {
        // A living programme opens through openRtfLive with a non-empty URL, which leads to the
        // live detail page unless the tenant or radio-style branches there apply; otherwise the
        // replay page for the programme's type opens with its details.
        int type = data.getType();
        if (1 == data.getIsLiving()) {
            RTFLiveBean liveBean = new RTFLiveBean();
            liveBean.setType(type);
            liveBean.setUrl("x");
            liveBean.setId(data.getChannelId());
            liveBean.setChannelName(AppConfigUtils.getRadioChannelName());
            openRtfLive(c, liveBean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", data.getChannelId());
            bundle.putString("programId", data.getId());
            bundle.putString("programCover", data.getCover());
            bundle.putInt("RTFType", type);
            bundle.putString("programName", data.getProgramName());
            bundle.putString("share_url", data.getShareUrl());
            bundle.putString("roomId", data.getRoomId());
            bundle.putInt("chatRoomType", data.getChatRoomType());
            bundle.putInt("chatType", data.getChatType());
            String path = TenantUtils.getVodDetailPath(type);
            startActivity(path, bundle);
        }
    }

    /**
     * Source type 1 opens the embedded news item, 2 a virtual channel when the channel id is
     * non-empty, 3 a web URL when non-empty; anything else, or a null bean, opens nothing.
     */
    public static void openCarouselItem(Context context, PhotoCarouselCardBean bean) {
        if (bean != null) {
            int linkSourceType = bean.getSourceType();
            if (linkSourceType == 1) {
                NewsItemBean newsItemBean = bean.getNewsItemBean();
                if (newsItemBean != null) {
                    openNewsItem(context, newsItemBean);
                } else {
                    return;
                }
            } else if (linkSourceType == 2) {
                if (!TextUtils.isEmpty(bean.getChannelId())) {
                    openVirtualChannel(context, bean.getChannelId(), bean.getTitle(), bean.getChannelCode());
                }
            } else if (linkSourceType == 3) {
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    openWebUrl(context, bean.getUrl());
                }
            }
        }
    }

    /**
     * 打开广播电视
     *
     * @param c
     * @param liveBean
     */
    public static void openRtfLive(Context c, RTFLiveBean liveBean) {
        // Tenant I1 sends type 2 to the broadcast page; radio channel style 1 opens type 2 as an
        // rft channel; otherwise an empty URL opens the no-live page with the live id as both
        // channel and programme id, and a non-empty URL opens the live detail page.
        if (TenantUtils.isTenantI1() && liveBean.getType() == 2) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("RTFType", liveBean.getType());
            bundle1.putParcelable("RTFLiveBean", liveBean);
            startActivity("/rft/RtfBroadcastDetailActivity", bundle1);
            return;
        } else if (AppThemeInstance.getInstance().getRadioChannelStyle() == 1 && liveBean.getType() == 2) {
            ChannelBean channel = new ChannelBean();
            channel.setId(liveBean.getId());
            channel.setRftType(4);
            channel.setChannelType(1);
            channel.setSourceType("rft");
            channel.setName(AppConfigUtils.getRadioChannelName());
            NavigationHelper.openChannel(c, channel);
        } else {
            Bundle bundle = new Bundle();
            if (TextUtils.isEmpty(liveBean.getUrl())) {
                bundle.putInt("RTFType", liveBean.getType());
                bundle.putString("channelId", liveBean.getId());
                bundle.putString("programId", liveBean.getId());
                bundle.putString("programCover", liveBean.getCoverImg());
                bundle.putString("programName", liveBean.getChannelName());
                bundle.putParcelable("rftBean", liveBean);
                startActivity("/rft/RftWithOutLiveActivity", bundle);
            } else {
                bundle.putInt("RTFType", liveBean.getType());
                bundle.putString("channelId", liveBean.getId());
                bundle.putString("channelName", liveBean.getChannelName());
                startActivity("/rft/RftLiveDetailActivity", bundle);
            }
        }
    }

    /**
     * Unlike buildGreenPostcard, interceptors stay enabled and any exception from completion
     * reaches the caller; the returned postcard has its destination resolved.
     */
    public static Postcard buildPostcard(String path, Bundle bd) {
        Postcard card = ARouter.getInstance().build(path).with(bd);
        LogisticsCenter.completion(card);
        return card;
    }

    public static Postcard buildPostcardByPath(String url) {
        return buildPostcard(url, null);
    }

    /**
     * Login postcard with no extras.
     */
    public static Postcard defaultLoginPostcard() {
        return loginByPhonePostcard(null);
    }

    public static Postcard loginByPhonePostcard(Bundle bundle) {
        return buildPostcard("/me/loginByPhone", bundle);
    }

    /**
     * Returns null for an empty path; otherwise ARouter navigation returns the object for the
     * route, which is cast to Fragment.
     */
    public static Fragment getFragment(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * Same as getFragment with extras attached and no empty-path check.
     */
    public static Fragment getFragmentWithBundle(String path, Bundle bundle) {
        return (Fragment) ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * Builds page info with content type 53 from the live-news bean, opens its share URL as a web
     * page, then tracks the menu event; a null bean opens nothing.
     */
    public static void openLiveNewsDetail(Context c, LiveNewBean bean) {
        if (bean == null) {
            return;
        }
        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setContentId(bean.getId());
        pageInfo.setTitle(bean.getTitle());
        pageInfo.setUrl(bean.getShareUrl());
        pageInfo.setPublishTime(bean.getPublishTime());
        pageInfo.setChannelId(bean.getChannelId());
        pageInfo.setChannelName(bean.getChannelName());
        pageInfo.setContentType(53);

        openWebUrlWithInfo(c, bean.getShareUrl(), pageInfo);
        AppStatisticUtils.getInstance().trackMenu(NewsMapUtils.fromLiveNews(bean));
    }

    /**
     * Same steps as openLiveNewsDetail; openNewsByContent uses this one for type 53.
     */
    public static void openLiveNews(Context c, LiveNewBean bean) {
        if (bean == null) {
            return;
        }
        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setContentId(bean.getId());
        pageInfo.setTitle(bean.getTitle());
        pageInfo.setUrl(bean.getShareUrl());
        pageInfo.setPublishTime(bean.getPublishTime());
        pageInfo.setChannelId(bean.getChannelId());
        pageInfo.setChannelName(bean.getChannelName());
        pageInfo.setContentType(53);

        openWebUrlWithInfo(c, bean.getShareUrl(), pageInfo);
        AppStatisticUtils.getInstance().trackMenu(NewsMapUtils.fromLiveNews(bean));
    }

    /**
     * 打开直播报道中的图片或视频
     */
    public static void openLiveReport(LiveReportBean bean) {
        // Throttled. Report type 2 opens the photo page with one image plus the video path; 3
        // collects one, two or four images by image type; 4 to 6 open a single-video page; other
        // types open nothing. Images are sent as one comma-joined string.
        if (ClickUtils.isFastClick()) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        int reportType = bean.getReportType();
        if (reportType == 2) {
            list.add(bean.getReportImg1_s());
            ARouter.getInstance().build("/news/photoDetail").withString("videoUrl", bean.getVideoPath())
                    .withString("picString", joinWithComma(list)).navigation();
        } else if (reportType == 3) {
            if ("1".endsWith(bean.getImgType())) {
                list.add(bean.getReportImg1_s());
            } else if ("5".endsWith(bean.getImgType())) {
                list.add(bean.getReportImg1_s());
                list.add(bean.getReportImg2_s());
            } else if ("6".endsWith(bean.getImgType())) {
                list.add(bean.getReportImg1_s());
                list.add(bean.getReportImg2_s());
                list.add(bean.getReportImg3_s());
                list.add(bean.getReportImg4_s());
            }
            ARouter.getInstance().build("/news/photoDetail").withString("picString", joinWithComma(list)).navigation();
        } else if (reportType == 4 || reportType == 5 || reportType == 6) {
            ARouter.getInstance().build("/news/videoSingleDetail").withString("videoUrl", bean.getVideoPath())
                    .withString("videoImg", bean.getVideoCover_s()).navigation();
        }
    }

    /**
     * Joins string forms with commas and drops the trailing comma: ["a", "b"] builds "a,b," and
     * returns "a,b"; an empty list returns "". Null elements appear as "null".
     */
    public static String joinWithComma(List<?> list) {
        Iterator<?> iterator = list.iterator();
        String result = "";
        while (iterator.hasNext()) {
            result = result + iterator.next() + ",";
        }
        if (result.isEmpty()) {
            return result;
        }
        return result.substring(0, result.length() - 1);
    }

    /**
     * accessRestrict 2 needs login, 3 login and a bound phone, 4 also a real-name check answered
     * through UserManager's callback; any other value launches directly. A failed check opens
     * login, binding or verification instead, and the program is not launched afterwards.
     */
    public static void openMiniProgram(Context mContext, MiniProgramBean miniProgramBean) {
        int accessRestrict = miniProgramBean.getAccessRestrict();
        // 登录
        if (2 == accessRestrict) {
            if (!UserManager.getInstance().isLogin()) {
                openLogin(mContext);
                return;
            }
            launchMiniProgram(mContext, miniProgramBean);
        }
        // 绑定
        else if (3 == accessRestrict) {
            if (!UserManager.getInstance().isLogin()) {
                openLogin(mContext);
                return;
            }
            if (!UserManager.getInstance().isBindPhone()) {
                ARouter.getInstance().build("/me/bindPhone").navigation();
                return;
            }
            launchMiniProgram(mContext, miniProgramBean);
        }
        // 实名认证
        else if (4 == accessRestrict) {
            if (!UserManager.getInstance().isLogin()) {
                openLogin(mContext);
                return;
            }
            if (!UserManager.getInstance().isBindPhone()) {
                ARouter.getInstance().build("/me/bindPhone").navigation();
                return;
            }
            // 根据接口验证是否已实名
            UserManager.getInstance().checkRealName(hasVerify -> {
                if (hasVerify) {
                    launchMiniProgram(mContext, miniProgramBean);
                } else {
                    openRealNameVerify(mContext);
                }
                return null;
            });
        }
        // 完全对外访问
        else {
            launchMiniProgram(mContext, miniProgramBean);
        }
    }

    /**
     * Records the program as recently used in the database and in read history as content type 55,
     * tracks statistics, then opens by access mode: 1 a web page of type 19 using the app code as
     * URL, 2 an external mini-program launch, 3 the link URL as type 4, 4 a platform entry. Other
     * modes open nothing after the side effects.
     */
    public static void launchMiniProgram(Context mContext, MiniProgramBean miniProgramBean) {
        XaRecentlyUsedServiceDao recentlyUsedServiceDao = AppDataBase.getInstance(mContext).xaRecentlyUsedServiceDao();
        XaRecentlyUsedServiceData usedServiceData = new XaRecentlyUsedServiceData(miniProgramBean.getId());
        usedServiceData.setMiniProgram(miniProgramBean);
        recentlyUsedServiceDao.insert(usedServiceData);

        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setId(miniProgramBean.getId());
        newsItemBean.setContentType(55);
        newsItemBean.setMiniProgramBean(miniProgramBean);
        //添加到已读
        ReadHistoryManager.getInstance().addHistory(newsItemBean);

        //统计
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(miniProgramBean.getId());
        pageInfoBean.setPublishTime(DateUtils2.getCurrentTime());
        pageInfoBean.setTitle(miniProgramBean.getName());
        pageInfoBean.setUrl(miniProgramBean.getLinkUrl());
        pageInfoBean.setContentType(55);
        PageInfoUtils.trackPageExit(pageInfoBean);
        HashMap<String, String> children = new HashMap<>();
        children.put("id", miniProgramBean.getId());
        AppStatisticUtils.getInstance().trackFeedback(children);

        // 前端访问方式:1小程序外链Web；2白名单小程序；3Web链接；4栏目进入
        int accessMode = miniProgramBean.getAccessMode();
        if (accessMode == 1) {
            // 打开小程序web
            openWebUrlOfTypeWithPage(mContext, 19, miniProgramBean.getAppCode(), pageInfoBean, true);
        } else if (accessMode == 2) {
            //白名单小程序
            if (AppConfigUtils.needLeaveConfirm()) {
                // With leave confirmation configured, the launch waits for the user to confirm in
                // a dialog, which needs an Activity context; cancel does nothing. Both paths
                // record the leave in PageStateManager before launching.
                CommonDialog dialog = new CommonDialog.CommonDialogBuilder((Activity) mContext)
                        .setCancelText(mContext.getString(R.string.cancel))
                        .setCancelTextSize(16).setCancelTextColor(R.color.black_40)
                        .setConfirmText("允许")
                        .setConfirmTextSize(16).setConfirmTextColor(R.color.color_theme_blue)
                        .setContent(String.format("即将离开%s，打开\"%s\"", mContext.getString(R.string.app_name), "微信"))
                        .setContentTextSize(16).setContentPadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(25.0F))
                        .setOnClickListener(new CommonDialog.DialogClickListener() {

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                PageStateManager.getInstance().recordLeave(miniProgramBean.getName(), true);

                                MiniProgramUtils.launch(AppContextHolder.getContext(), miniProgramBean.getOriginalId(), miniProgramBean.getOriginalUrl());
                            }

                            @Override
                            public void onInput(String input) {

                            }
                        }).build();
                dialog.show();
            } else {
                PageStateManager.getInstance().recordLeave(miniProgramBean.getName(), true);
                MiniProgramUtils.launch(AppContextHolder.getContext(), miniProgramBean.getOriginalId(), miniProgramBean.getOriginalUrl());
            }

        } else if (accessMode == 3) {
            openWebUrlOfTypeWithPage(mContext, 4,
                    miniProgramBean.getLinkUrl(), pageInfoBean, true);
        } else if (accessMode == 4) {
            //栏目
            /*platform_type	平台类型	integer	1：论坛；2：生活圈；3：心愿墙*/
            switch (miniProgramBean.getPlatformType()) {
                // Platform type 1 opens a channel whose only field is source type "channel_bbs",
                // which openChannel sends to NewsActivity; 2 and 3 launch fixed UniAppLauncher
                // apps, and other values open nothing.
                case 1:
                    ChannelBean channel = new ChannelBean();
                    channel.setSourceType("channel_bbs");
                    openChannel(mContext, channel);
                    break;
                case 2:
                    UniAppLauncher.INSTANCE.launchAppDefault(mContext, "__UNI__LIVEHOOD_APP_ID");
                    break;
                case 3:
                    UniAppLauncher.INSTANCE.launchAppDefault(mContext, "__UNI__WISH_APP_ID");
                    break;
            }
        }
    }

    /**
     * Logged-in users reach points: tenants T, U1 and G a native page, tenant group A the points
     * URL with "?hideTopView=1" appended, others a web key that needs a bound phone. Logged-out
     * users log in first and the method runs again on success.
     */
    public static void openIntegral(Context context) {
        if (UserManager.getInstance().isLogin()) {
            AppStatisticUtils.getInstance().pauseTracking();
            if (TenantUtils.isTenantT() || TenantUtils.isTenantU1() || TenantUtils.isTenantG()) {
                NavigationHelper.startActivity("/me/activity/IntegralDetailActivity");
            } else if (TenantUtils.isTenantGroupA()) {
                String u = UrlConfig.INSTANCE.getIntegralUrl();
                openWebUrlWithInfo(context, u + "?hideTopView=1", new PageInfoBean("我的积分"));

            } else {
                if (UserManager.getInstance().isBindPhone()) {
                    openWebUrlWithInfo(context, "MediaConvergenceXinhua-YWJF", new PageInfoBean("我的积分"));
                } else {
                    // Launches bind-phone for a result through GhostLauncher using the resolved
                    // destination class; when it returns, points open only if the phone is now
                    // bound, so a user who backs out is not sent round again. The context must be
                    // a BaseActivityKt.
                    RouteMeta meta = buildPostcard("/me/bindPhone", null);
                    BaseActivityKt activity = (BaseActivityKt) context;
                    Intent intent = new Intent(activity, meta.getDestination());
                    GhostLauncher.INSTANCE.launchFromFragmentActivity(activity, intent, null, (resultCode, result) -> {
                        if (UserManager.getInstance().isBindPhone()) {
                            openIntegral(context);
                        }
                        return null;
                    });
                }
            }
        } else {
            loginThen(context, () -> {
                openIntegral(context);
                return null;
            });
        }
    }

    public static void openRealNameVerify(Context context) {
        openRealNameAuth(context, null);
    }

    /**
     * Tenant P1 uses a native verify page and does not call callback. Others open the configured
     * real-name URL in the web page for a result and pass the result Intent to callback when one
     * is given; the context must be a FragmentActivity.
     */
    public static void openRealNameAuth(Context context, Function1<Intent, Unit> callback) {
        if (TenantUtils.isTenantP1()) {
            startActivity("/xuancheng/VerifyActivity");
        } else {
            String url = AppConfigUtils.getRealNameUrl();
            Bundle bundle = new Bundle();
            bundle.putParcelable("web_bean", new WebBean(20, "实名认证", url));
            bundle.putBoolean("getHtmlTitle", true);
            RouteMeta meta = buildPostcard("/main/url", null);
            Intent intent = new Intent(context, meta.getDestination());
            intent.putExtras(bundle);
            GhostLauncher.INSTANCE.launchFromFragmentActivity((FragmentActivity) context, intent, null, (resultCode, result) -> {
                if (callback != null) {
                    callback.invoke(result);
                }
                return null;
            });
        }
    }

    /**
     * Tenant P records the service as recently used first. Login state 1 needs login, 2 login and
     * a bound phone, anything else opens directly; a failed check opens login or binding instead
     * of the service.
     */
    public static void openServiceItem(Context context, ServiceBean serviceBean) {
        if (TenantUtils.isTenantP()) {
            AppDataBase.getInstance(context).recentlyUsedServiceDao().insert(new RecentlyUsedServiceData(serviceBean.getId(), serviceBean));
        }
        AppStatisticUtils.getInstance().trackPosition(NewsMapUtils.fromService(serviceBean));
        //登录
        if (1 == serviceBean.getLoginState()) {
            if (UserManager.getInstance().isLogin()) {
                openService(context, serviceBean);
            } else {
                openLogin(context);
            }
        }
        // 进入绑定
        else if (2 == serviceBean.getLoginState()) {
            if (UserManager.getInstance().isLogin()) {
                if (UserManager.getInstance().isBindPhone()) {
                    openService(context, serviceBean);
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                openLogin(context);
            }
        }
        // 完全对外访问
        else {
            openService(context, serviceBean);
        }
    }

    /**
     * Builds page info, tracks the page exit and records the open before dispatching: type 1 opens
     * the URL as a web page, 2 handles only native code "more" (the service tab), 3 dispatches
     * built-in codes, 4 launches an external mini program; other types open nothing.
     */
    public static void openService(Context context, ServiceBean serviceBean) {
        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setContentId(serviceBean.getId());
        pageInfo.setPublishTime(DateUtils2.getCurrentTime());
        pageInfo.setTitle(serviceBean.getServicename());
        pageInfo.setUrl(serviceBean.getUrl());
        pageInfo.setPublishTime(serviceBean.getCreatetime());
        pageInfo.setContentType(21);

        PageInfoUtils.trackPageExit(pageInfo);

        PageStateManager.getInstance().recordOpen(serviceBean.getName(), false);
        if (1 == serviceBean.getType()) {
            openWebUrlOfTypeWithPage(context, 4, serviceBean.getUrl(), pageInfo, false);
        } else if (2 == serviceBean.getType()) {
            //原生
            if (TextUtils.equals("more", serviceBean.getNativeCode())) {
                openServiceTab(context);
            }
        } else if (3 == serviceBean.getType()) {
            //自定义
            if (TextUtils.equals("showlive", serviceBean.getBuiltinCode())) {
                // 直播秀不做跳转
            } else if (TextUtils.equals("lighthouse", serviceBean.getBuiltinCode())) {
                // lighthouse, community, the three bbs codes and paipai share LightHouseActivity,
                // told apart by dateType; all three bbs codes send "platform_intern_bbs".
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "lighthouse")
                        .withString("service_name", serviceBean.getServicename()).navigation();
            } else if (TextUtils.equals("politic", serviceBean.getBuiltinCode())) {
                ARouter.getInstance().build("/politics/NewPoliticActivity")
                        .withString("service_name", serviceBean.getServicename()).navigation();
            } else if (TextUtils.equals("community", serviceBean.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "community")
                        .withString("service_name", serviceBean.getServicename()).navigation();
            } else if (TextUtils.equals("platform_intern_bbs", serviceBean.getBuiltinCode()) || TextUtils.equals("channel_bbs", serviceBean.getBuiltinCode())
                    || TextUtils.equals("bbs", serviceBean.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "platform_intern_bbs")
                        .withString("service_name", serviceBean.getServicename()).navigation();
            } else if (TextUtils.equals("paipai", serviceBean.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "pai")
                        .withString("service_name", serviceBean.getServicename()).navigation();
            } else if (TextUtils.equals("livehood", serviceBean.getBuiltinCode())) {
                UniAppLauncher.INSTANCE.launchAppDefault(context, "__UNI__LIVEHOOD_APP_ID");
            } else if (TextUtils.equals("wish", serviceBean.getBuiltinCode())) {
                UniAppLauncher.INSTANCE.launchAppDefault(context, "__UNI__WISH_APP_ID");
            }
        } else if (4 == serviceBean.getType()) {
            // 小程序
            if (AppConfigUtils.needLeaveConfirm()) {
                // Same confirmation flow as launchMiniProgram, using the service's mini program id
                // and home page.
                CommonDialog dialog = new CommonDialog.CommonDialogBuilder((Activity) context)
                        .setCancelText(context.getString(R.string.cancel))
                        .setCancelTextSize(16).setCancelTextColor(R.color.black_40)
                        .setConfirmText("允许")
                        .setConfirmTextSize(16).setConfirmTextColor(R.color.color_theme_blue)
                        .setContent(String.format("即将离开%s，打开\"%s\"", context.getString(R.string.app_name), "微信"))
                        .setContentTextSize(16).setContentPadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(25.0F))
                        .setOnClickListener(new CommonDialog.DialogClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                PageStateManager.getInstance().recordLeave(serviceBean.getName(), true);
                                MiniProgramUtils.launch(AppContextHolder.getContext(), serviceBean.getMiniProgramId(), serviceBean.getMiniProgramHomePage());
                            }

                            @Override
                            public void onInput(String input) {

                            }
                        }).build();
                dialog.show();
            } else {
                PageStateManager.getInstance().recordLeave(serviceBean.getName(), true);
                MiniProgramUtils.launch(AppContextHolder.getContext(), serviceBean.getMiniProgramId(), serviceBean.getMiniProgramHomePage());
            }

        }
    }

    /**
     * Sends the login result's id and "us" value, and finishes the given activity once the route
     * arrives.
     */
    public static void openIdCardVerify(Activity activity, LoginResult mData) {
        ARouter.getInstance().build("/me/activity/IdCardLastFourVerifyActivity")
                .withString("user_id", mData.getId())
                .withString("us", mData.getUs())
                .navigation(activity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        activity.finish();
                    }
                });
    }

    /**
     * Logged-in users get a fixed invite page in the web container with getHtmlTitle false; others
     * are sent to login.
     */
    public static void openInviteFriends(Context c) {
        if (UserManager.getInstance().isLogin()) {
            ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", new WebBean(18, "邀请好友", "https://h5.example/h5/InvitePage/index.html#/"))
                    .withBoolean("getHtmlTitle", false)
                    .navigation();
        } else {
            openLogin(c);
        }
    }

    /**
     * User center type 2 opens a web key through openWebUrl; any other type opens the native page.
     */
    public static void openUserCenter(Context context) {
        if (AppConfigUtils.getUserCenterType() == 2) {
            openWebUrl(context, "MediaConvergenceXinhua-qmtUserCenter");
        } else {
            ARouter.getInstance().build("/me/meActivity").navigation();
        }
    }

    /**
     * Passes the list through NewsBeanCache and the type under "pageNum"; read history for the
     * item at position is written after the navigation call.
     */
    public static void openVideoList(List<NewsItemBean> newsItemBeanList, int position, int type, ChannelBean channel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        NewsBeanCache.INSTANCE.setCachedNews(newsItemBeanList);
        bundle.putInt("position", position);
        bundle.putInt("pageNum", type);
        startActivity("/news/VideoListDark", bundle);
        ReadHistoryManager.getInstance().addHistory(newsItemBeanList.get(position));
    }

    /**
     * API 26 and up open the app's notification settings with the package extra; older versions
     * open the app details page through a package URI. If no activity handles it, the same intent
     * retries with the general settings action; a failure of that second start is not caught.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setAction("android.settings.SETTINGS");
            context.startActivity(intent);
        }
    }

    /**
     * Starts the route with no extras.
     */
    public static void startActivity(String path) {
        startActivity(path, null);
    }

    public static void startActivity(String path, Bundle bd) {
        startActivity(path, bd, null);
    }

    /**
     * With a source activity, that activity is finished once the route arrives; without one,
     * ARouter navigates with its default context. Extras may be null.
     */
    public static void startActivity(String path, Bundle bd, Activity activity) {
        Postcard postcard = ARouter.getInstance().build(path).with(bd);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Resolves the route through a green postcard and starts it with a plain Intent, so
     * requestCode reaches this activity's onActivityResult and interceptors do not run; a null
     * path does nothing.
     */
    public static void startActivityForResult(Activity activity, String path, Bundle bd, int requestCode) {
        if (path == null) return;
        Postcard card = buildGreenPostcard(path, bd);
        Intent intent = new Intent(activity, card.getDestination());
        intent.putExtras(card.getExtras());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant; the result arrives in the fragment's onActivityResult, and
     * fragment.getActivity() must be non-null to build the Intent.
     */
    public static void startActivityForResult(Fragment fragment, String path, Bundle bd, int requestCode) {
        if (path == null) return;
        Postcard card = buildGreenPostcard(path, bd);
        Intent intent = new Intent(fragment.getActivity(), card.getDestination());
        intent.putExtras(card.getExtras());
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * An empty path opens nothing; signed-out users get login using the context from
     * AppContextHolder.
     */
    public static void openIfLoggedIn(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                startActivity(path);
            } else {
                openLogin(AppContextHolder.getContext());
            }
        }
    }

    /**
     * Uses the given activity both as the navigation context and for login when signed out.
     */
    public static void navigateIfLoggedIn(String path, Activity activity, Bundle bundle) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                ARouter.getInstance().build(path).with(bundle).navigation(activity);
            } else {
                openLogin(activity);
            }
        }
    }

    /**
     * Adds the phone-binding check on top of openIfLoggedIn, opening binding for logged-in users
     * without a phone.
     */
    public static void openIfLoggedInBound(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                if (UserManager.getInstance().isBindPhone()) {
                    startActivity(path);
                } else {
                    openBindPhone();
                }
            } else {
                openLogin(AppContextHolder.getContext());
            }
        }
    }

    /**
     * 已登录且已绑定手机时返回 true，否则跳转登录或绑定页
     */
    public static boolean checkLoginAndBind() {
        // Like openIfLoggedInBound but reports the outcome: true only when both checks pass, in
        // which case nothing opens.
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                return true;
            }
            openBindPhone();
            return false;
        }
        openLogin(AppContextHolder.getContext());
        return false;
    }

    /**
     * Logged in with a bound phone; opens no page.
     */
    public static boolean isLoggedInAndBound() {
        return UserManager.getInstance().isLogin() && UserManager.getInstance().isBindPhone();
    }

    /**
     * 未登录时跳转登录页并返回 true
     */
    public static boolean needLogin() {
        // openNewsByContent relies on the false result to open the auth-info page for type 28.
        if (!UserManager.getInstance().isLogin()) {
            openLogin(AppContextHolder.getContext());
            return true;
        }
        return false;
    }

    /**
     * 打开外部网页
     *
     * @param context 页面上下文
     * @param url     地址
     */
    public static void openWebUrl(Context context, String url) {
        // Opens as web type 4 with no page info, so the title is empty; UrlRouter still sees the
        // URL first.
        openWebUrlWithInfo(context, url, null);
    }

    /**
     * 打开新闻网页
     *
     * @param context  页面上下文
     * @param pageInfo 页面上报的pageView 信息
     * @param url      地址
     */
    public static void openWebUrlWithInfo(Context context, String url, PageInfoBean pageInfo) {
        // Type 4 with route-first on and true for the "getHtmlTitle" extra.
        openWebWithOptions(context, 4, url, pageInfo, true, true);
    }

    /**
     * Caller picks the web type; no page info is attached.
     */
    public static void openWebUrlOfType(Context context, int webBeanType, String url) {
        openWebWithOptions(context, webBeanType, url, null, true, true);
    }

    /**
     * Caller controls the boolean forwarded as "getHtmlTitle"; route-first stays on.
     */
    public static void openWebUrlOfTypeWithPage(Context context, int webBeanType, String url, PageInfoBean pageInfo, boolean statusBarFontDark) {
        openWebWithOptions(context, webBeanType, url, pageInfo, statusBarFontDark, true);
    }

    /**
     * An empty URL opens nothing. With tryRouteFirst, a URL that UrlRouter handles never reaches
     * the web container. Tenant L1 forces the boolean to false. The parameter statusBarFontDark is
     * what becomes the "getHtmlTitle" extra, and the title is taken from page info or left empty.
     */
    public static void openWebWithOptions(Context context, int webBeanType, String url, PageInfoBean pageInfo, boolean statusBarFontDark, boolean tryRouteFirst) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (tryRouteFirst && UrlRouter.INSTANCE.handleUrl(context, url, pageInfo)) {
            return;
        }
        if (TenantUtils.isTenantL1()) {
            statusBarFontDark = false;
        }
        WebBean webBean = new WebBean(webBeanType, pageInfo == null ? "" : pageInfo.getTitle(), url);
        ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", webBean)
                .withBoolean("getHtmlTitle", statusBarFontDark)
                .withParcelable("page_info", pageInfo)
                .navigation();
    }

    /**
     * URLs that ClientUtils recognises as client URLs take the login path when signed out; other
     * URLs, and client URLs for signed-in users, open as ordinary web pages.
     */
    public static void openClientUrl(Context context, String url) {
        if (ClientUtils.isClientUrl(url) && !UserManager.getInstance().isLogin()) {
            openUrlWithLogin(context, url);
        } else {
            openWebUrl(context, url);
        }


    }

    /**
     * Same as openUrlWithCallback with no callback.
     */
    public static void openUrlWithLogin(Context context, String url) {
        openUrlWithCallback(context, url, null);
    }

    /**
     * ExternalJumper gets the URL first; when it declines, the web container opens as type 4 with
     * an empty title and getHtmlTitle true, passing the callback, which may be null, to ARouter
     * navigation.
     */
    public static void openUrlWithCallback(Context context, String url, NavCallback callback) {
        if (!ExternalJumper.tryJump(context, url, callback)) {
            WebBean webBean = new WebBean(4, "", url);
            ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", webBean)
                    .withBoolean("getHtmlTitle", true)
                    .navigation(context, callback);
        }
    }

    /**
     * Tenant T1 opens the e-paper page directly; others open the newspaper selection page with the
     * openList flag.
     */
    public static void openNewspaper(boolean autoOpenList) {
        if (TenantUtils.isTenantT1()) {
            ARouter.getInstance().build("/main/epaperActivity").navigation();
        } else {
            ARouter.getInstance()
                    .build("/main/SelectedNewsPaperActivity")
                    .withBoolean("openList", autoOpenList)
                    .navigation();
        }
    }

    /**
     * Opens the newspaper selection without auto-opening its list.
     */
    public static void openEpaper() {
        openNewspaper(false);

    }

    /**
     * Cancel and failure do nothing.
     */
    public static void loginThen(Context context, Function0<Unit> onLoginSuccess) {
        loginThenWithCallbacks(context, onLoginSuccess, () -> null, () -> null);
    }

    /**
     * In limited mode none of the callbacks run, because openOneLoginJgWithCallbacks returns
     * before starting login.
     */
    public static void loginThenWithCallbacks(Context context, Function0<Unit> onLoginSuccess, Function0<Unit> onCancel, Function0<Unit> onException) {
        openOneLoginJgWithCallbacks(context, onLoginSuccess, onCancel, onException, null);
    }
}
