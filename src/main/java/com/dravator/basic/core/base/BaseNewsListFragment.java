/*
 * Backs a news list fragment built on BaseRecyclerViewFragment. Pages requested in requestNewsList
 * reach handleNewsList, which drops repeats, replaces or appends adapter data, then starts
 * follow-up loads for NRR labels and per-item properties. Item button taps go through
 * itemViewClick into praise, collect, comment and follow requests on a lazily built presenter.
 * PresenterCallback results and the EventBus subscribers both end in handleNewsCollect,
 * handleNewsPraise, handleNewsPraiseByUser or handleFollowSubscribe, which edit the adapter's
 * properties or labels and rebind rows with payloads. When auto-play is enabled, a scroll listener
 * feeds visible positions to a ScrollCalculatorHelper that triggers load-more and plays list
 * videos.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.NRRPraiseEvent;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.RefreshNewPropertiesEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.NewsDataUtils;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import router.NavigationCallback;

import player.AudioPlayerManager;

import record.ArticleRecordBean;

import analytics.AnalyticsManager;

import app.filepicker.ListDecorationFactory;
import app.filepicker.NavigationHelper;
import app.filepicker.NewsPropertiesLoader;
import app.filepicker.PageInfoUtils;
import app.filepicker.ScrollCalculatorHelper;
import app.filepicker.StatusBarUtils;

/**
 * 资讯列表
 */
public class BaseNewsListFragment extends BaseRecyclerViewFragment<FragmentBaseNewsListBinding> implements BaseRecyclerAdapter.ItemViewClickListener {

    /**
     * Created on the first getBaseNewsPresenter call, then destroyed and set to null in onDestroy.
     * Read it through the getter so it exists when needed.
     */
    protected BaseNewsListFragmentWrapper.Presenter baseNewsPresenter;
    /**
     * Assigned from the binding in initWidget. setBgColor reads it, so initWidget must have run
     * first.
     */
    protected RelativeLayout rootView;
    /**
     * Items already shown in this list, used by distinct to drop repeats. It depends on
     * NewsItemBean's equals and hashCode, and it is cleared whenever a refresh page is filtered.
     */
    protected Set<NewsItemBean> newsSets;
    /**
     * Lets onRefresh load site info only once per fragment instance. It is set to false before the
     * load starts, so a failed load is not retried.
     */
    private boolean isRequestSiteInfo = true;
    /**
     * Safe-mode flag read from preferences in initData. onRefresh compares the server's value
     * against it to decide whether to restart from the splash screen.
     */
    private boolean isOpenSafeMode;
    /**
     * Becomes true once a page containing NRR items is handled and is never reset here.
     * onLoginChangedEvent rebinds NRR rows only when it is true.
     */
    private boolean hasNrr;

    /**
     * Created only by addScrollAutoPlayListener, which initWidget calls when auto-play is enabled.
     * autoPlayVideo and onAutoPlayEvent use it without a null check.
     */
    protected ScrollCalculatorHelper scrollCalculatorHelper;

    /**
     * Receives presenter results and forwards each success into the same handlers the EventBus
     * events use, so a server reply and an event from another screen update rows the same way.
     */
    public class PresenterCallback implements BaseNewsListFragmentWrapper.View {

        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleError(boolean isFromNet, String url, int code, String msg) {

        }

        @Override
        public void handleAddCollect(NewsCollectBean newsCollectBean) {
            // State 1 means collected and 0 means removed. handleNewsCollect adjusts the cached
            // count by one and shows a toast.
            handleNewsCollect(newsCollectBean.getId(), 1);
        }

        @Override
        public void handleCancelCollect(NewsCollectBean newsCollectBean) {
            handleNewsCollect(newsCollectBean.getId(), 0);
        }

        @Override
        public void handleMediaAddCollect(CommonResponse response, String id) {
            // Media collect replies carry the content id as a separate argument; the response body
            // is not read.
            handleNewsCollect(id, 1);
        }

        @Override
        public void handleMediaDelCollect(CommonResponse response, String id) {
            handleNewsCollect(id, 0);
        }

        @Override
        public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
            // Praise state 1 adds one to the cached praise count. The cancel callback below passes
            // 0, which lowers it, floored at zero.
            handleNewsPraise(newsPraiseBean.getId(), 1);
        }

        @Override
        public void handleAddPraiseByUser(NewsNRRPraiseData data, String newsId) {
            // Goes through the two-argument overload, so loadSuccess is false: the tip toast may
            // show and a local NRR praise record is written.
            handleNewsPraiseByUser(data, newsId);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
            handleNewsPraise(newsPraiseBean.getId(), 0);
        }

        @Override
        public void handleAddSubscribe(CommonResponse baseBean, FollowMediaParams params) {
            // Follow and unfollow results both rebind every row with the follow payload. The
            // params are not used to target a single row.
            handleFollowSubscribe();
        }

        @Override
        public void handleDelSubscribe(CommonResponse baseBean, FollowMediaParams params) {
            handleFollowSubscribe();
        }

    }

    /**
     * Builds the presenter with a new PresenterCallback on first use. After onDestroy clears the
     * field, another call would build a fresh one.
     */
    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        if (baseNewsPresenter == null) {
            baseNewsPresenter = new BaseNewsListFragmentPresenter<>(context, new PresenterCallback());
        }
        return baseNewsPresenter;
    }

    /**
     * Reads the safe-mode flag, then wires the adapter if it is a NewsListAdapter. Item clicks go
     * to itemViewClick, and this fragment's hashCode is stored so updateAudioPlayer can tell
     * whether the current audio player belongs to this page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isOpenSafeMode = SpUtils.getBoolean(context, "KEY_IS_OPEN_SAFE_MODE");
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setItemViewClickListener(this);
            ((NewsListAdapter) adapter).setFragmentHashCode(hashCode());
            // Subscribe-button rule. Tenant group A shows it unless this fragment's class name
            // contains "SubscribeNewsFragment". Other tenants also require the hosting activity's
            // class name to contain "MediaDetailActivity", so a plain news fragment in any other
            // activity shows no button.
            if (TenantUtils.isTenantGroupA()) {
                ((NewsListAdapter) adapter).setShowSubscribe(!getClass().getName().contains("SubscribeNewsFragment"));
            } else {
                boolean isShowSubscribe = !getClass().getName().contains("SubscribeNewsFragment") && activity.getClass().getName().contains("MediaDetailActivity");
                ((NewsListAdapter) adapter).setShowSubscribe(isShowSubscribe);
            }
        }
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
    }

    /**
     * Divider used by the base class for the list rows.
     */
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return ListDecorationFactory.createDefaultDividerDecoration(context);
    }

    /**
     * Returns a NewsListAdapter. The instanceof checks throughout this class let a subclass return
     * another adapter, in which case those updates are skipped.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(context);
    }

    /**
     * Binds the root view and applies the background. Retry taps on the empty view call
     * requestNewsList. The auto-play scroll listener is attached only if auto-play is enabled at
     * this moment.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView = viewBinding.baseRoot;
        setBgColor();
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestNewsList());
        if (AppConfigUtils.isAutoPlayEnabled()) {
            addScrollAutoPlayListener();
        }
    }

    /**
     * Whether setBgColor gives the list the theme's background colour.
     */
    public boolean isSettingBgColor() {
        return true;
    }

    /**
     * Subclasses that return false from isSettingBgColor keep the layout's own background.
     */
    public void setBgColor() {
        if (isSettingBgColor()) {
            rootView.setBackgroundColor(AppThemeInstance.getInstance().getBackgroundColor());
        }
    }

    /**
     * Called on lazy resume, refresh, load-more and empty-view retry. It has no body here, so a
     * subclass has to override it for the list to load anything.
     */
    public void requestNewsList() {

    }

    /**
     * After 100 ms, rebinds the rows currently on screen with a pause or resume payload. The delay
     * gives the layout manager time to report positions.
     */
    public void notifyNewsListVisibility(int payload) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                RecyclerView.Adapter<?> adapter = BaseNewsListFragment.this.adapter;
                if (!(adapter instanceof NewsListAdapter)) {
                    return;
                }
                NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int in = 0;
                int positionStart = linearLayoutManager.findFirstVisibleItemPosition();
                int count = linearLayoutManager.findLastVisibleItemPosition() - positionStart;
                // Example: first visible 3 and last visible 7 give start 3 and count 5. With no
                // visible rows both lookups return -1, so start becomes 0 and count + 1 is 1.
                newsListAdapter.notifyItemRangeChanged(positionStart < 0 ? in : positionStart, count + 1, payload);
            }
        }, 100);
    }

    /**
     * Tells visible rows the page paused so they can react through the pause payload.
     */
    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        notifyNewsListVisibility(NewsListAdapter.PAYLOAD_PAUSE);
    }

    /**
     * Tells visible rows the page resumed through the resume payload.
     */
    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        notifyNewsListVisibility(NewsListAdapter.PAYLOAD_RESUME);
    }

    public void scrollToTop() {
        // Posted so the jump runs after the current work, such as setList in handleNewsList, has
        // been queued.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Requests a page each time the base class reports a lazy resume.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestNewsList();
    }

    /**
     * Maps the item's flags to 0/1 fields of a CommentActionBean. With comments disabled, the item
     * itself is opened instead.
     */
    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        if (AppConfigUtils.isCommentEnabled()) {
            CommentActionBean commentActionBean = new CommentActionBean();
            commentActionBean.setIsComment(newsItemBean.isComment() ? 1 : 0);
            commentActionBean.setIscheck(newsItemBean.isCheck() ? 1 : 0);
            commentActionBean.setIsShield(newsItemBean.isShield() ? 1 : 0);
            commentActionBean.setCommentTotal(newsItemBean.getCommentCount());
            // Content type 11 uses the item id and opens "my comments". Every other type uses the
            // content id and opens the news comment list.
            if (newsItemBean.getContentType() == 11) {
                commentActionBean.setId(newsItemBean.getId());
                NavigationHelper.openMyComments(commentActionBean, activity, null);
            } else {
                commentActionBean.setId(newsItemBean.getContentId());
                NavigationHelper.openNewsComments(commentActionBean, activity, null);
            }
        } else {
            NavigationHelper.openNewsItem(context, newsItemBean);
        }
    }

    /**
     * The position argument is not used. The praise is recorded locally only later, in
     * handleNewsPraiseByUser when the server reports success, so a second tap before the reply can
     * send another request.
     */
    public void onClickNRRPraiseBtn(int position, NewsItemBean item) {
        if (!NavigationHelper.needLogin()) {
            if (ClickUtils.isFastClick())
                return;
            if (item == null)
                return;
            // Runs only when NavigationHelper.needLogin() is false. A praise request goes out
            // only if there is no local record with an id for this item and user.
            NRRPraiseData oldPraiseData = AppDataBase.getInstance(context).getNrrPraiseDao().query(item.getId(), UserManager.getInstance().getUserId());
            if (null == oldPraiseData || TextUtils.isEmpty(oldPraiseData.getId())) {
                NewsAddPraiseParams params = new NewsAddPraiseParams();
                params.setId(item.getId());
                // Sends a fixed type value of 501 with the item id.
                params.setType(501);
                getBaseNewsPresenter().addPraise(params);
                ArticleRecordBean articleRecordBean = new ArticleRecordBean();
                articleRecordBean.setId(item.getId());
                articleRecordBean.setTitle(item.getTitle());
                articleRecordBean.setUrl(item.getUrl());
                articleRecordBean.setPublishTime(item.getPublishTime());
                articleRecordBean.setChannelId(item.getChannelId());
                articleRecordBean.setCoverImage(item.getMCoverImg_s());
                // The analytics record is saved right after the request is sent, before any reply
                // arrives.
                AnalyticsManager.getInstance().savePraiseRecord(articleRecordBean);
            }
        }
    }

    /**
     * Toggles praise from the cached properties: an item already praised gets a cancel request,
     * any other item gets an add request. The cast is unchecked, so this needs a NewsListAdapter.
     * The displayed count changes only when the presenter reply reaches handleNewsPraise.
     */
    public void onClickPraiseBtn(int position, NewsItemBean item) {
        if (ClickUtils.isFastClick())
            return;
        NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
        NewsPropertiesBean newsProperty = newsListAdapter.getPropertiesOf(item);
        // The already-praised path only fires the trackSearchResult statistic. The other path
        // saves a praise record and fires trackPurchase.
        if (newsProperty.isPraise()) {
            AppStatisticUtils.getInstance().trackSearchResult(NewsMapUtils.toStatisticMap(item));
        } else {
            ArticleRecordBean articleRecordBean = new ArticleRecordBean();
            articleRecordBean.setId(item.getId());
            articleRecordBean.setTitle(item.getTitle());
            articleRecordBean.setUrl(item.getUrl());
            articleRecordBean.setPublishTime(item.getPublishTime());
            articleRecordBean.setChannelId(item.getChannelId());
            articleRecordBean.setCoverImage(item.getMCoverImg_s());
            AnalyticsManager.getInstance().savePraiseRecord(articleRecordBean);
            AppStatisticUtils.getInstance().trackPurchase(NewsMapUtils.toStatisticMap(item));
        }
        // Articles use their own id. Subscribe items need a media bean and use its id plus the
        // user id. Any other item sends no request.
        if (item.isArticle()) {
            NewsAddPraiseParams params = new NewsAddPraiseParams();
            params.setId(item.getId());
            if (newsProperty.isPraise()) {
                getBaseNewsPresenter().cancelPraise(params);
            } else {
                getBaseNewsPresenter().addPraise(params);
            }
        } else if (item.isSubscribe() && item.getMediaBean() != null) {
            AddPraiseParams params = new AddPraiseParams();
            params.setContentId(item.getMediaBean().getId());
            params.setUserId(UserManager.getInstance().getUserId());
            if (newsProperty.isPraise()) {
                getBaseNewsPresenter().mediaDelPraise(params);
            } else {
                getBaseNewsPresenter().mediaAddPraise(params);
            }
        }
    }

    /**
     * Toggles collection from the cached properties. The statistic differs by state, but the
     * collect analytics record is saved in both cases. The cast is unchecked, so this needs a
     * NewsListAdapter.
     */
    public void onClickCollectBtn(NewsItemBean item) {
        NewsPropertiesBean newsProperty = ((NewsListAdapter) adapter).getPropertiesOf(item);
        if (newsProperty.isCollected()) {
            AppStatisticUtils.getInstance().trackError(NewsMapUtils.toStatisticMap(item));
        } else {
            AppStatisticUtils.getInstance().trackSubmit(NewsMapUtils.toStatisticMap(item));
        }
        ArticleRecordBean articleRecordBean = new ArticleRecordBean();
        articleRecordBean.setId(item.getId());
        articleRecordBean.setTitle(item.getTitle());
        articleRecordBean.setUrl(item.getUrl());
        articleRecordBean.setPublishTime(item.getPublishTime());
        articleRecordBean.setChannelId(item.getChannelId());
        articleRecordBean.setCoverImage(item.getMCoverImg_s());
        AnalyticsManager.getInstance().saveCollectRecord(articleRecordBean);
        if (item.isArticle()) {
            if (newsProperty.isCollected()) {
                // Cancel takes the id through setContentIds, while add uses setContentId.
                CancelCollectParams params = new CancelCollectParams();
                params.setContentIds(item.getId());
                getBaseNewsPresenter().cancelCollect(params);
            } else {
                AddCollectParams params = new AddCollectParams();
                params.setContentId(item.getId());
                getBaseNewsPresenter().addCollect(params);
            }
        } else if (item.isSubscribe() && item.getMediaBean() != null) {
            // Subscribe items send the item id, the media bean's media id and the current user id.
            // Items that are neither articles nor subscribe items with a media bean send nothing.
            MediaAddCollectParams params = new MediaAddCollectParams();
            params.setContentId(item.getId());
            params.setMediaId(item.getMediaBean().getMediaId());
            params.setUserId(UserManager.getInstance().getUserId());
            if (newsProperty.isCollected()) {
                getBaseNewsPresenter().requestMediaDelCollect(params);
            } else {
                getBaseNewsPresenter().requestMediaAddCollect(params);
            }
        }
    }

    /**
     * Dispatches row child taps by view id. Taps on ids not listed here do nothing.
     */
    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        int vId = view.getId();
        if (vId == R.id.follow_btn) {
            if (UserManager.getInstance().isLogin()) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean != null) {
                    // A subscribe flag of 1 means the user already follows the media, so passing
                    // true makes followSubscribe unsubscribe. trackEvent receives true when a
                    // follow is being added.
                    followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    PageInfoUtils.trackEvent(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {
                // Follow needs a logged-in user, so other users are sent to the login screen.
                NavigationHelper.openLogin(activity);
            }
        } else if (vId == R.id.tv_praise || vId == R.id.praiseLayout) {
            onClickPraiseBtn(position, item);
        } else if (vId == R.id.tv_comment || vId == R.id.commentLayout) {
            gotoCommentARouter(item);
        } else if (vId == R.id.tv_collect || vId == R.id.collectLayout) {
            onClickCollectBtn(item);
        } else if (vId == R.id.tv_nrr_love) {
            onClickNRRPraiseBtn(position, item);
        }
    }

    /**
     * Collection removed elsewhere; delivered on the main thread so adapter updates are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCancelCollectEvent(CancelCollectionEvent event) {
        handleNewsCollect(event.getNewsId(), 0);
    }

    /**
     * Collection added elsewhere; the count and toast go through the same path as a presenter
     * reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectEvent(AddCollectionEvent event) {
        handleNewsCollect(event.getNewsId(), 1);
    }

    /**
     * Looks up cached properties by id. It adds one for state 1; any other state subtracts one,
     * floored at zero, so a cancel at count 0 stays 0. The toast shows either way, and
     * updateProperties stores the new count.
     */
    public void handleNewsCollect(String id, int collectState) {
        if (adapter instanceof NewsListAdapter) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            NewsPropertiesBean propertiesById = newsListAdapter.getPropertiesById(id);
            int collectCounts = propertiesById.getCollectCount();
            if (collectState == 1) {
                collectCounts++;
                ToastUtils2.show(R.string.coll_success);
            } else {
                collectCounts--;
                if (collectCounts < 0) {
                    collectCounts = 0;
                }
                ToastUtils2.show(R.string.coll_cancel);
            }
            propertiesById.setCollectCount(collectCounts);
            ((NewsListAdapter) adapter).updateProperties(propertiesById);
        }
    }

    /**
     * Rebinds every adapter position, header rows included, with the follow payload so follow
     * buttons redraw.
     */
    public void handleFollowSubscribe() {
        if (adapter instanceof NewsListAdapter) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter.PAYLOAD_FOLLOW);
        }
    }

    /**
     * Handles NRR items in a newly loaded page. Each one triggers an article-detail load whose
     * "nrr" label, if present, is stored on the adapter. One status request for all of them then
     * replaces the label of each matched item with a {"num": value} object.
     */
    public void handleSpacialNews(final List<NewsItemBean> contentList) {
        final List<NewsItemBean> nrrNewsList = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {
            NewsItemBean itemBean = contentList.get(i);
            if (itemBean.isNRR()) {
                nrrNewsList.add(itemBean);
                NewsDataUtils.loadArticleDetail(this, itemBean, new Function1<NewsArticleBean, Void>() {
                    @Override
                    public Void invoke(NewsArticleBean articleBean) {
                        HashMap<String, JsonObject> labels = articleBean.getLables();
                        if (labels != null && labels.containsKey("nrr")) {
                            JsonObject nrrObject = labels.get("nrr");
                            if (adapter instanceof NewsListAdapter) {
                                ((NewsListAdapter) adapter).updateLabel(itemBean.getId(), nrrObject);
                            }
                        }
                        return null;
                    }
                });
            }
        }
        if (!nrrNewsList.isEmpty()) {
            hasNrr = true;
            NewsDataUtils.loadNewsStatus(this, nrrNewsList, new Function1<HashMap<String, String>, Void>() {
                @Override
                public Void invoke(HashMap<String, String> donateMap) {
                    for (NewsItemBean itemBean : nrrNewsList) {
                        // Items whose article bean is still null are skipped.
                        if (itemBean.getArticleBean() == null)
                            continue;
                        if (donateMap.containsKey(itemBean.getId())) {
                            JsonObject nrrObject = new JsonObject();
                            nrrObject.addProperty("num", donateMap.get(itemBean.getId()));
                            if (adapter instanceof NewsListAdapter) {
                                ((NewsListAdapter) adapter).updateLabel(itemBean.getId(), nrrObject);
                            }
                        }
                    }
                    // Rebinds the last contentList.size() positions, which matches an appended
                    // page. Example: 25 adapter items after appending 5 gives the range 20 to 24.
                    adapter.notifyItemRangeChanged(adapter.getItemCount() - contentList.size(), contentList.size(), NewsListAdapter.PAYLOAD_NRR);
                    return null;
                }
            });
        }
    }

    /**
     * Skipped when isRequestNewsPropertiesList is false. Otherwise the loaded counts and states
     * are applied to the adapter when the loader calls back.
     */
    public void requestNewsProperties(List<NewsItemBean> list) {
        if (!isRequestNewsPropertiesList()) {
            return;
        }
        NewsPropertiesLoader.loadProperties(list, new Function1<NewsPropertiesResult, Unit>() {
            @Override
            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                if (adapter instanceof NewsListAdapter) {
                    ((NewsListAdapter) adapter).applyPropertiesResult(newsPropertiesResult);
                }
                return null;
            }
        });
    }

    /**
     * Load-more takes the same request path as refresh; isRefresh from the base class tells
     * handleNewsList whether to append.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestNewsList();
    }

    /**
     * Hides the empty-state layout and always finishes the refresh layout. An empty refresh page
     * clears the list and shows no-content only if no header rows remain. An empty load-more page
     * changes nothing.
     */
    public void handleNewsList(List<NewsItemBean> list) {
        hideEmptyLayout();
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            // Removes repeats from the list in place, so the page passed to the adapter and to the
            // follow-up loads is the filtered one. A load-more page made only of repeats ends up
            // appending nothing.
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
                scrollToTop();
                if (AppConfigUtils.isAutoPlayEnabled()) {
                    // Replacing the data starts auto-play of the first suitable visible video
                    // after layout.
                    autoPlayVideo();
                }
            } else {
                adapter.addData(list);
                // Appending data refreshes the audio playlist so newly loaded items join it.
                updateAudioPlayer();
            }
            handleSpacialNews(list);
            requestNewsProperties(list);
        }
        finishRefreshLayout();
    }

    /**
     * Shows the empty-state container with an error type chosen by whether offline mode is on.
     */
    public void showLoading() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        if (AppConfigUtils.isOfflineMode()) {
            viewBinding.emptyView.setErrorType(25);
        } else {
            viewBinding.emptyView.setErrorType(2);
        }
    }

    /**
     * Shows the empty-state container in its no-content type.
     */
    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(9);
    }


    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Clears the data and shows an empty view that refreshes the list when tapped. The view is
     * inflated once and reused on later calls. The showNetText argument is not used.
     */
    @Override
    public void showEmptyRecyclerNoData(String showNetText) {
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_no_data_news_list, null, false);
            emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Destroys the presenter and clears the field, so a late getBaseNewsPresenter call would build
     * a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baseNewsPresenter != null) {
            baseNewsPresenter.destroy();
            baseNewsPresenter = null;
        }
    }

    /**
     * Opens any NewsItemBean row. Content types 5 and 15 get an AudioBean with from-type 2; other
     * types pass it unset.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        Object item = adapter.getItem(position);
        if (item instanceof NewsItemBean) {
            NewsItemBean newsItemBean = ((NewsItemBean) item);
            AudioBean audioBean = new AudioBean();
            if (newsItemBean.getContentType() == 5
                    || newsItemBean.getContentType() == 15) {
                audioBean.setFromType(2);
            }
            NavigationHelper.openNewsWithView(view, context, newsItemBean, audioBean, null);
        }
        // Only for adapters that are not a BaseRecyclerAdapter. The position is shifted by
        // adapter.getHeaderLayoutCount() and also sent as the payload.
        if (!(adapter instanceof BaseRecyclerAdapter)) {
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), position);
        }
    }

    /**
     * Removes items already in newsSets and records new ones, which also drops repeats within the
     * same page. Example: a refresh page [A, B, A] becomes [A, B]. A following load-more page [B,
     * C] becomes [C].
     */
    public void distinct(List<NewsItemBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (newsSets == null) {
            newsSets = new HashSet<>();
        }
        if (isRefresh) {
            newsSets.clear();
        }
        Iterator<NewsItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            NewsItemBean next = iterator.next();
            if (newsSets.contains(next)) {
                iterator.remove();
            } else {
                newsSets.add(next);
            }
        }
    }

    /**
     * The playing window runs from dimen49 plus the status bar height down to the screen height
     * minus dimen49 and the navigation bar height. Example: screen 2000 px, dimen49 150, status
     * bar 80, navigation bar 120 give a window from 230 to 1730.
     */
    public void addScrollAutoPlayListener() {
        int screenHeight = CommonUtil.getScreenHeight(context);
        int navHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + StatusBarUtils.getNavigationBarHeight(context);
        int statusHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + CommonUtil.getStatusBarHeight(context);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_view, statusHeight,
                screenHeight - navHeight);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Both start at 0, so scrolling that keeps the header-adjusted first position at 0
            // leaves the helper's range as autoPlayVideo last set it. lastVisiblePosition is only
            // written.
            public int firstVisiblePosition;
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only while the refresh layout is idle or being pulled down, so it cannot
                // start load-more during a refresh or a running load.
                if (refreshLayout.getState() != RefreshState.None && refreshLayout.getState() != RefreshState.PullDownToRefresh) {
                    return;
                }
                // The helper decides from the scroll state whether the end is near. noMoreData
                // from the base class stops requests once the last page has arrived.
                if (scrollCalculatorHelper.shouldLoadMore(recyclerView, newState)) {
                    if (!noMoreData) {
                        onLoadMore(refreshLayout);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Skips the work while the first visible position is unchanged. Only the first
                // position is shifted by adapter.getHeaderLayoutCount(); the last is passed unshifted.
                if (firstVisiblePosition == layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount()) {
                    return;
                }
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.setVisibleRange(firstVisiblePosition, lastVisiblePosition);
            }
        });
    }

    /**
     * Waits 200 ms so the newly set data is laid out, then gives the helper the visible range with
     * the same header adjustment as onScrolled and lets it play what is on screen. It needs
     * scrollCalculatorHelper, which exists only when auto-play was enabled in initWidget.
     */
    public void autoPlayVideo() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstPosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.setVisibleRange(firstPosition, lastPosition);
                scrollCalculatorHelper.autoPlayVisible(recyclerView);
            }
        }, 200);
    }

    /**
     * Tag of this list's video players; subclasses with a channel return its id.
     */
    public String getVideoPlayerTag() {
        // Events are matched with TextUtils.equals, so this empty default matches only events
        // whose tag is also empty, not null ones.
        return "";
    }

    /**
     * Starts playback at the event's data position, shifted by the header count to get the adapter
     * position. It waits 300 ms when returning from full screen and 10 ms otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(NewsListVideoAutoPlayEvent event) {
        if (!TextUtils.equals(event.getVideoTag(), getVideoPlayerTag())) {
            return;
        }
        recyclerView.postDelayed(() -> {
            int position = event.getPosition() + adapter.getHeaderLayoutCount();
            XYVideoPlayer videoPlayer = scrollCalculatorHelper.findVideoPlayer(recyclerView, position, R.id.video_view);
            // When no player view is found at that position, the list scrolls there and aligns 100
            // ms later; this branch does not start playback.
            if (videoPlayer == null) {
                recyclerView.post(() -> recyclerView.smoothScrollToPosition(position));
                recyclerView.postDelayed(() -> scrollCalculatorHelper.alignToPosition(recyclerView, position), 100);
            } else if (videoPlayer.getCurrentPlayer().getCurrentState() == 0
                    || videoPlayer.getCurrentPlayer().getCurrentState() == 7) {
                // Only players in state 0 or 7 are aligned and started; a player in any other
                // state is left alone.
                scrollCalculatorHelper.alignToPosition(recyclerView, position);
                recyclerView.post(() -> scrollCalculatorHelper.playVideo(videoPlayer));
            }
        }, event.isBackFullScreen() ? 300 : 10);
    }

    /**
     * Praise state changed elsewhere; shares handleNewsPraise with presenter replies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        handleNewsPraise(event.getId(), event.getPraiseState());
    }

    /**
     * Rebinds rows with the properties payload, starting after the headers and using getItemCount
     * as the count. It does nothing when properties are not requested or the data list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshNewPropertiesEvent(RefreshNewPropertiesEvent event) {
        if (isRequestNewsPropertiesList() && adapter instanceof NewsListAdapter) {
            if (adapter.getData().isEmpty()) {
                return;
            }
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), NewsListAdapter.PAYLOAD_PROPERTIES);
        }
    }

    /**
     * Builds a result with status 200 and the event's attend flag, then passes loadSuccess as
     * true, so no toast shows and no local record is written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNrrPraiseEvent(NRRPraiseEvent event) {
        if (event != null) {
            NewsNRRPraiseData newsNRRPraiseData = new NewsNRRPraiseData();
            newsNRRPraiseData.status = 200;
            newsNRRPraiseData.setIsAttend(event.isAttend() ? 1 : 0);
            handleNewsPraiseByUser(newsNRRPraiseData, event.getId(), true);
        }
    }

    /**
     * Rebinds every position with the audio payload so play-state indicators redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent event) {
        if (event != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter.PAYLOAD_AUDIO);
        }
    }

    /**
     * Only raises the cached read count, never lowers it. Example: cached 10 with event count 12
     * becomes 12, while an event count of 8 leaves 10.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent event) {
        if (adapter instanceof NewsListAdapter && AppConfigUtils.isVisitCountEnabled()) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            NewsPropertiesBean newsProperty = newsListAdapter.getPropertiesOf(event.getItemBean());
            if (newsProperty.getReadCount() < event.getItemBean().getVisitCount()) {
                newsProperty.setReadCount(event.getItemBean().getVisitCount());
                ((NewsListAdapter) adapter).updateProperties(newsProperty);
            }
        }
    }

    /**
     * The event's isPraise value goes straight in as the praise state, so 1 adds one and anything
     * else subtracts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        handleNewsPraise(event.getId(), event.getIsPraise());
    }

    /**
     * Same counting as handleNewsCollect, without a toast. Example: count 3 with state 1 becomes
     * 4; count 0 with state 0 stays 0.
     */
    public void handleNewsPraise(String id, int praiseState) {
        if (adapter instanceof NewsListAdapter) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            NewsPropertiesBean propertiesById = newsListAdapter.getPropertiesById(id);
            int praiseCount = propertiesById.getPraiseCount();
            if (praiseState == 1) {
                praiseCount++;
            } else {
                praiseCount--;
                if (praiseCount < 0) {
                    praiseCount = 0;
                }
            }
            propertiesById.setPraiseCount(praiseCount);
            ((NewsListAdapter) adapter).updateProperties(propertiesById);
        }
    }

    /**
     * Defaults loadSuccess to false, as used by the presenter reply path.
     */
    public void handleNewsPraiseByUser(NewsNRRPraiseData newsNRRPraiseData, String id) {
        handleNewsPraiseByUser(newsNRRPraiseData, id, false);
    }

    /**
     * loadSuccess 为 true 时不弹提示，也不写入本地点赞记录
     */
    public void handleNewsPraiseByUser(NewsNRRPraiseData newsNRRPraiseData, String id, boolean loadSuccess) {
        // Nothing happens unless the result reports success. Only the first row whose id matches
        // is changed.
        if (newsNRRPraiseData == null) {
            return;
        }
        if (newsNRRPraiseData.isSuccess()) {
            int index = -1;
            if (adapter instanceof NewsListAdapter) {
                List<NewsItemBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    NewsItemBean itemBean = data.get(i);
                    if (TextUtils.equals(itemBean.getId(), id)) {
                        // An attend value of 1 only shows the tip toast, and only when loadSuccess
                        // is false. Any other value adds one to the label's "num".
                        if (newsNRRPraiseData.getIsAttend() == 1) {
                            if (!loadSuccess)
                                ToastUtils2.showToast(context.getString(R.string.nrr_donate_tip));
                        } else {
                            if (itemBean.getArticleBean() != null) {
                                JsonElement lableElement = ((NewsListAdapter) adapter).getLabel(itemBean.getId());
                                if (lableElement != null) {
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(lableElement.toString());
                                        // Example: {"num":"4"} becomes {"num":"5"}, and a label
                                        // without "num" becomes 1. A non-numeric "num" makes
                                        // parseInt throw after the JSONObject exists, so the label
                                        // is written back unchanged. A label that is not a JSON
                                        // object leaves jsonObject null and skips the update.
                                        int total = Integer.parseInt(jsonObject.optString("num", "0"));
                                        total++;
                                        jsonObject.put("num", String.valueOf(total));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (jsonObject != null) {
                                        JsonObject newLabel = JsonParser.parseString(jsonObject.toString()).getAsJsonObject();
                                        ((NewsListAdapter) adapter).updateLabel(id, newLabel);
                                    }
                                }
                            }
                        }
                        index = i;
                        break;
                    }
                }
            }
            if (!loadSuccess) {
                // The local record is written on every success outside the event path, even if no
                // row matched. onClickNRRPraiseBtn checks this record before sending another
                // praise.
                AppDataBase.getInstance(context).getNrrPraiseDao().insert(new NRRPraiseData(id));
            }
            // index is a position in the data list, so adapter.getHeaderLayoutCount() is added to reach the adapter
            // position.
            if (index >= 0) {
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount(), NewsListAdapter.PAYLOAD_NRR);
            }
        }
    }

    /**
     * Posted so it runs after addData. It acts only when the current audio player was started from
     * this fragment, matched by the hash code set in initData. An audio channel restarts the
     * playlist at the current item's index in the new list; other lists only replace the voice
     * playlist.
     */
    public void updateAudioPlayer() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter instanceof NewsListAdapter) {
                    ListAudioPlayer player = AudioPlayerManager.getInstance().getCurrentPlayer();
                    if (player != null && ((NewsListAdapter) adapter).getFragmentHashCode() == player.getPageIdentityHashCode()) {
                        List<NewsItemBean> lists = adapter.getData();
                        if (!lists.isEmpty()) {
                            if (isAudioChannel()) {
                                player.playListAt(lists, player.indexOf(lists, player.getCurrentPositionId()));
                            } else {
                                player.setVoicePlayList(lists);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Hook that switches updateAudioPlayer between playlist restart and plain playlist
     * replacement.
     */
    public boolean isAudioChannel() {
        return false;
    }

    /**
     * Per-instance hook that defaults to the app-wide check below.
     */
    public boolean isRequestNewsPropertiesList() {
        return isRequestNewsProperties();
    }

    /**
     * True when visit counts or praise counts are enabled, or when the tenant is one of those
     * listed here.
     */
    public static boolean isRequestNewsProperties() {
        return AppConfigUtils.isVisitCountEnabled() || AppConfigUtils.isPraiseCountEnabled() || TenantUtils.isTenantLowerT()
                || TenantUtils.isTenantLowerD() || TenantUtils.isTenantA0() || TenantUtils.isTenantLowerO() || TenantUtils.isTenantT();
    }

    /**
     * Requests a page. For tenant L1 it also loads site info once per instance. If the server's
     * security protection flag (1 means on) differs from the stored one, the new value is saved
     * and the app returns to the splash screen with the advert skipped.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestNewsList();
        if (TenantUtils.isTenantL1() && isRequestSiteInfo) {
            isRequestSiteInfo = false;
            TenantUtils.loadSiteInfo(context, requestSiteInfoResult -> {
                if (requestSiteInfoResult != null && requestSiteInfoResult.getTopNewsInfo() != null) {
                    boolean openSafeMode = requestSiteInfoResult.getTopNewsInfo().getEnableSystemSecurityProtection() == 1;
                    if (openSafeMode != isOpenSafeMode) {
                        SpUtils.putBoolean(context, "KEY_IS_OPEN_SAFE_MODE", openSafeMode);
                        ARouter.getInstance().build("/main/SplashActivity")
                                .withTransition(0, R.anim.fade_out)
                                .withBoolean("KEY_SKIP_ADVERT", true)
                                .navigation(getContext(), new NavigationCallback(getContext()));
                    }
                }
                return null;
            });
        }
    }

    /**
     * Follow changed elsewhere; rebinds follow buttons on every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        handleFollowSubscribe();
    }

    /**
     * Clears the no-more-data state first, so load-more works again after the full reload.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        onRefresh(refreshLayout);
    }

    /**
     * Rebinds NRR rows after login, starting after the headers, but only if this list has shown
     * NRR items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null && adapter instanceof NewsListAdapter && hasNrr) {
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getData().size(), NewsListAdapter.PAYLOAD_NRR);
        }
    }

    /**
     * Rebinds the first row with the given id without a payload, shifting the data index by the
     * header count.
     */
    public void refreshNewsItem(String id) {
        if (adapter instanceof NewsListAdapter) {
            List<NewsItemBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                NewsItemBean itemBean = data.get(i);
                if (TextUtils.equals(itemBean.getId(), id)) {
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    /**
     * A true follow argument means the user already follows, so it sends an unsubscribe request.
     * Replies return through handleAddSubscribe or handleDelSubscribe.
     */
    private void followSubscribe(String id, boolean follow) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(id);
        params.setUserId(UserManager.getInstance().getUserId());
        if (follow) {
            getBaseNewsPresenter().requestDelSubscribe(params);
        } else {
            getBaseNewsPresenter().requestAddSubscribe(params);
        }
    }

}
