/*
 * Drives the article page through a chain of requests. initData reads the item and channel extras
 * and wires the buttons. requestDetail fetches the article, and showArticle stores it, shows it in
 * a fragment, reveals the bottom bar, and then has requestProperties fetch the user's praise and
 * collection state for showProperties. Praise and collect act only once that state has arrived,
 * and each change is followed by a fresh properties request. The remaining public methods answer
 * the article page's requests, reading articleResult, which stays null until the detail arrives.
 * All requests are disposed in onDestroy.
 */
package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.ReadAloud;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.IdParam;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.NewsDetailFragment;
import com.dravator.xinhuasdk.utils.HToast;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import api.NewsApiService;
import app.filepicker.NavigationHelper;
import app.filepicker.ShareManager2;
import app.user.UserManager;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Article detail: loads the article of the news item it is opened with and shows it in a
 * NewsDetailFragment with a bottom bar to comment, praise and collect; answers the fragment's
 * share, poster, visit-count and read-aloud requests.
 */
@Route(path = "/news/webDetail")
public class NewsDetailActivity extends BaseActivity<BasePresenter> {

    /**
     * Set from the intent in initData. When it is absent, nothing is tracked or requested.
     */
    public NewsItemBean newsItemBean;
    public String channelId;
    public String channelName;
    /**
     * Null until the detail request returns an article. Praise, collect, comments and sharing all
     * read its id and fields.
     */
    public ArticleDetailResult articleResult;
    public NewsDetailFragment detailFragment;

    public View titleBar;
    public TextView titleView;
    /**
     * Kept apart from barRequests and disposed on its own in onDestroy. Null when no item was
     * given.
     */
    public Disposable detailRequest;
    /**
     * The bottom bar's requests, dropped when the page closes.
     */
    public final CompositeDisposable barRequests = new CompositeDisposable();
    /**
     * Reads the article aloud.
     */
    public final ReadAloud readAloud = new ReadAloud();

    public View bottomBar;
    public TextView commentView;
    public TextView praiseView;
    public TextView collectView;
    /**
     * The signed-in user's praise and collection of the article, with its praise count.
     */
    public NewsPropertiesBean properties;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        newsItemBean = getIntent().getParcelableExtra("newsItemBean");
        channelId = getIntent().getStringExtra("channelId");
        channelName = getIntent().getStringExtra("channelName");
        titleBar = findViewById(R.id.rl_title_bar);
        titleView = findViewById(R.id.tv_title);
        ImageButton backButton = findViewById(R.id.left_btn);
        backButton.setImageResource(R.drawable.ic_left_back_black);
        backButton.setOnClickListener(v -> finish());
        bottomBar = findViewById(R.id.ll_bottom);
        commentView = findViewById(R.id.tv_comment);
        praiseView = findViewById(R.id.tv_praise);
        collectView = findViewById(R.id.tv_collect);
        commentView.setOnClickListener(v -> openComments());
        praiseView.setOnClickListener(v -> onPraiseClick());
        collectView.setOnClickListener(v -> onCollectClick());
        // Without an item, articleResult and properties stay null, so praise and collect stop at
        // checkLogin.
        if (newsItemBean != null) {
            AppStatisticUtils.getInstance().trackDownload(NewsMapUtils.fromNewsItem(newsItemBean));
            requestDetail();
        }
    }

    /**
     * Requires newsItemBean. The request runs on the io scheduler and delivers on the main thread,
     * because showArticle touches views. A failure only shows its message.
     */
    public final void requestDetail() {
        NewsDetailParams params = new NewsDetailParams();
        params.setId(newsItemBean.getId());
        params.setContentType(newsItemBean.getContentType());
        detailRequest = RetrofitManager.getInstance().create(NewsApiService.class)
                .getNewsDetail(BasePresenter.toMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showArticle(result.getArticleDetailResult()),
                        e -> HToast.show(e.getMessage()));
    }

    public final void showArticle(ArticleDetailResult result) {
        // A response without an article body leaves the page as it was, with no fragment and no
        // properties request.
        if (result == null) {
            return;
        }
        articleResult = result;
        detailFragment = NewsDetailFragment.newInstance(result, channelId);
        showFragment(R.id.fl_content, detailFragment);
        bottomBar.setVisibility(View.VISIBLE);
        commentView.setText(getString(R.string.sc_string_comment_count, String.valueOf(result.getCommentCount())));
        // isComment 0 hides the comment button with INVISIBLE, which keeps its space in the bar.
        commentView.setVisibility(result.getIsComment() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Properties are requested only after articleResult is set, because propertiesParams reads
        // its id.
        requestProperties();
    }

    public final void requestProperties() {
        barRequests.add(RetrofitManager.getInstance().create(NewsApiService.class)
                .getContentProperties(propertiesParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProperties, e -> HToast.show(e.getMessage())));
    }

    /**
     * The article's id, with the signed-in user's id so the answer holds the user's praise and collection.
     */
    public final Map<String, String> propertiesParams() {
        IdParam params = new IdParam(articleResult.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        return params.getMapNotNull();
    }

    public final void showProperties(NewsPropertiesBean bean) {
        // Storing the bean is what lets checkLogin pass. For example, isPraise true selects the
        // selected praise icon, and isCollected picks the collected label.
        properties = bean;
        praiseView.setText(String.valueOf(bean.getPraiseCount()));
        praiseView.setCompoundDrawablesWithIntrinsicBounds(
                bean.isPraise() ? R.drawable.ic_news_praise_selected_xs : R.drawable.ic_un_praise, 0, 0, 0);
        collectView.setText(bean.isCollected() ? R.string.media_collected : R.string.media_collect);
    }

    /**
     * Praise and collect need a signed-in user; otherwise the login page opens.
     */
    public final boolean checkLogin() {
        // Until properties arrive, a click is ignored without opening the login page.
        if (properties == null) {
            return false;
        }
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(this);
            return false;
        }
        return true;
    }

    public final void onPraiseClick() {
        if (!checkLogin()) {
            return;
        }
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId(articleResult.getId());
        params.setType(articleResult.getContentType());
        params.setUserId(UserManager.getInstance().getUserId());
        // The current praise flag picks the request: an article already praised sends a cancel,
        // otherwise an add, so each click toggles.
        update(properties.isPraise() ? NewsCancelPraiseLogic.request(params) : NewsAddPraiseLogic.request(params));
    }

    public final void onCollectClick() {
        if (!checkLogin()) {
            return;
        }
        // Cancel takes content ids while add takes a single content id. Both get the article's id.
        if (properties.isCollected()) {
            CancelCollectParams params = new CancelCollectParams();
            params.setContentIds(articleResult.getId());
            params.setUserId(UserManager.getInstance().getUserId());
            update(CancelCollectLogic.request(params));
        } else {
            AddCollectParams params = new AddCollectParams();
            params.setContentId(articleResult.getId());
            params.setUserId(UserManager.getInstance().getUserId());
            update(AddCollectLogic.request(params));
        }
    }

    /**
     * Sends a praise or collect change, then shows the article's state as the server now holds it.
     */
    public final void update(Observable<?> request) {
        // The response body is ignored. Success re-requests properties, so the count and flags are
        // read back rather than changed locally. A failure only shows its message, leaving the bar
        // as it was.
        barRequests.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> requestProperties(), e -> HToast.show(e.getMessage())));
    }

    public final void openComments() {
        // Copies the article's comment switch, shield flag and comment count into the bean the
        // comment page opens with. This needs articleResult.
        CommentActionBean bean = new CommentActionBean();
        bean.setId(articleResult.getId());
        bean.setIsComment(articleResult.getIsComment());
        bean.setIsShield(articleResult.getIsShield());
        bean.setCommentTotal(articleResult.getCommentCount());
        NavigationHelper.openNewsComments(bean, this, null);
    }

    @Override
    public void hideTitleBar(boolean isHide) {
        titleBar.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * A page that failed to load keeps the title bar, so the user can go back.
     */
    public void onWebViewPageError() {
        hideTitleBar(false);
    }

    public void onWebViewPageFinished() {
        // The title bar takes the article's title only if the article is loaded and its title is
        // non-empty; otherwise the current text stays.
        if (articleResult != null && !TextUtils.isEmpty(articleResult.getTitle())) {
            titleView.setText(articleResult.getTitle());
        }
    }

    public ShareInfo getNewsDetailShareInfo() {
        // Null until the article is loaded. The poster and single-share paths below then do
        // nothing.
        return articleResult == null ? null : ShareInfo.getShareInfo(articleResult);
    }

    public boolean isNrrNews() {
        // False when the page was opened without an item.
        return newsItemBean != null && newsItemBean.isNRR();
    }

    public void jsBridgeSharePoster() {
        ShareInfo info = getNewsDetailShareInfo();
        if (info != null) {
            ShareManager2.getInstance().shareWithPoster(this, info);
        }
    }

    /**
     * Tells the page whether a poster can be made: only once the article is loaded.
     */
    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> result) {
        result.invoke(articleResult != null);
    }

    public void jsBridgeSingleShare(ShareInfo info, SHARE_MEDIA media) {
        // A share info passed in wins. Null falls back to the article's own, and with neither,
        // nothing is shared.
        ShareInfo shareInfo = info != null ? info : getNewsDetailShareInfo();
        if (shareInfo != null) {
            ShareManager2.getInstance().shareTo(this, shareInfo, media);
        }
    }

    /**
     * The page counted a visit: the lists showing this item update their read count.
     */
    public void jsBridgeUpdateVisitCount(String newsId, int type) {
        // The event carries a bare item holding only the id and content type given by the page.
        NewsItemBean item = new NewsItemBean();
        item.setId(newsId);
        item.setContentType(type);
        EventBus.getDefault().post(new ReadCountEvent(item));
    }

    /**
     * Starts reading the page's text aloud, or stops it when it is being read; result gets 1 while
     * reading and 0 once stopped or finished.
     */
    public void jsBridgeReadNewsDetailByVoice(Function1<Integer, Unit> result) {
        // Before the fragment is shown, the toggle receives a null web view.
        readAloud.toggle(detailFragment == null ? null : detailFragment.webView, result);
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed before the base class tears down, so no callback updates
        // views afterwards. A disposed CompositeDisposable also disposes anything added later.
        barRequests.dispose();
        if (detailRequest != null) {
            detailRequest.dispose();
        }
        readAloud.stop();
        super.onDestroy();
    }
}
