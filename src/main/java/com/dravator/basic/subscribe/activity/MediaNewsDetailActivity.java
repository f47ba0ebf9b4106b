/*
 * Shows one article from a media account: the account header with a follow button, the article in
 * a web fragment, and a bar for comments, praise, collecting and sharing. initData requests the
 * detail for the newsItemBean from the intent. handleContentDetail stores the answer as mediaBean,
 * fills the header and bar, and only then creates the fragment. Follow, praise and collect first
 * pass checkLogin, which needs both a loaded mediaBean and a signed-in user. Each presenter answer
 * then updates the matching flag in mediaBean and redraws through showFollow, showPraise or
 * showCollect. Back presses go to the fragment first, and onDestroy stops reading aloud and
 * destroys the presenter.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.ReadAloud;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;

import org.greenrobot.eventbus.EventBus;

import app.filepicker.NavigationHelper;
import app.filepicker.ShareManager2;
import app.user.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A media account's article: the account and its follow button on top, the web content, and the
 * bar to comment, praise, collect and share.
 */
@Route(path = "/subscribe/contentDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity<BasePresenter> implements MediaContentDetailWrapper.View {

    /**
     * The item from the intent; when it is null no detail is requested and the page stays empty.
     */
    public NewsItemBean newsItemBean;
    /**
     * Null until handleContentDetail runs; the click handlers and share check it before use.
     */
    public MediaBean mediaBean;
    public MediaContentDetailWrapper.Presenter presenter;
    /**
     * Created in handleContentDetail and null until then, which onBackPressed and
     * jsBridgeReadNewsDetailByVoice both check.
     */
    public MediaNewsDetailFragment detailFragment;
    /**
     * Kept for the activity's lifetime so onDestroy can stop it.
     */
    public final ReadAloud readAloud = new ReadAloud();

    public View titleBar;
    public TextView nameView;
    public TextView followView;
    public TextView commentView;
    public TextView praiseView;
    public TextView collectView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_news_detail;
    }

    @Override
    public void initData() {
        newsItemBean = getIntent().getParcelableExtra("newsItemBean");
        titleBar = findViewById(R.id.rl_title_bar);
        nameView = findViewById(R.id.tv_name);
        followView = findViewById(R.id.btn_subs);
        commentView = findViewById(R.id.tv_comment);
        praiseView = findViewById(R.id.tv_praise);
        collectView = findViewById(R.id.tv_collect);
        findViewById(R.id.left_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_share).setOnClickListener(v -> share());
        followView.setOnClickListener(v -> onFollowClick());
        praiseView.setOnClickListener(v -> onPraiseClick());
        collectView.setOnClickListener(v -> onCollectClick());
        commentView.setOnClickListener(v -> openComments());
        presenter = new MediaContentDetailPresenter(this, this);
        if (newsItemBean != null) {
            MediaContentDetailParams params = new MediaContentDetailParams();
            // The request carries both the item's id and its content id.
            params.setContentId(newsItemBean.getId());
            params.setCId(newsItemBean.getContentId());
            // with the signed-in user, whose praise, collection and follow the answer tells
            params.setUserId(UserManager.getInstance().getUserId());
            presenter.requestContentDetail(params);
        }
    }

    @Override
    public void handleContentDetail(MediaBean bean) {
        // A null answer leaves the page as it is, with no fragment shown.
        if (bean == null) {
            return;
        }
        mediaBean = bean;
        // Falls back to the source name when the media name is empty or null.
        nameView.setText(TextUtils.isEmpty(bean.getMediaName()) ? bean.getSourceName() : bean.getMediaName());
        Glide.with(this).load(bean.getMediaHeadImg()).placeholder(R.drawable.vc_default_image_1_1)
                .into((ImageView) findViewById(R.id.iv_logo));
        showFollow();
        showPraise();
        showCollect();
        commentView.setText(getString(R.string.sc_string_comment_count, String.valueOf(bean.getCommentCount())));
        // Comments and praise are hidden when their flags are 0; any other value shows them.
        commentView.setVisibility(bean.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        praiseView.setVisibility(bean.getOpenPraise() == 0 ? View.GONE : View.VISIBLE);
        // newsItemBean is non-null here, since the detail is requested only when it is.
        detailFragment = MediaNewsDetailFragment.newInstance(newsItemBean.getId(), newsItemBean.getContentId(), bean);
        showFragment(R.id.fl_content, detailFragment);
    }

    public void showFollow() {
        followView.setText(mediaBean.getIsSubScribe() == 1 ? R.string.followed : R.string.string_focus);
    }

    public void showPraise() {
        // The count comes from mediaBean, which the praise handlers adjust locally instead of
        // reloading.
        praiseView.setText(String.valueOf(mediaBean.getPraiseCount()));
        praiseView.setCompoundDrawablesWithIntrinsicBounds(
                mediaBean.getIsPraise() == 1 ? R.drawable.ic_news_praise_selected_xs : R.drawable.ic_un_praise, 0, 0, 0);
    }

    public void showCollect() {
        collectView.setText(mediaBean.getIsCollect() == 1 ? R.string.media_collected : R.string.media_collect);
    }

    /** Praise, collect and follow need a signed-in user; otherwise the login page opens. */
    public boolean checkLogin() {
        // Returns false with no message while the detail has not loaded.
        if (mediaBean == null) {
            return false;
        }
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(this);
            return false;
        }
        return true;
    }

    public void onFollowClick() {
        if (!checkLogin()) {
            return;
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaBean.getMediaId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (mediaBean.getIsSubScribe() == 1) {
            presenter.requestDelMedia(params);
        } else {
            presenter.requestFollowMedia(params);
        }
    }

    public void onPraiseClick() {
        if (!checkLogin()) {
            return;
        }
        AddPraiseParams params = new AddPraiseParams();
        // Praise and collecting target the article's id, while following uses the account's media
        // id.
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (mediaBean.getIsPraise() == 1) {
            presenter.mediaDelPraise(params);
        } else {
            presenter.mediaAddPraise(params);
        }
    }

    public void onCollectClick() {
        if (!checkLogin()) {
            return;
        }
        MediaAddCollectParams params = new MediaAddCollectParams();
        params.setContentId(mediaBean.getId());
        params.setMediaId(mediaBean.getMediaId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (mediaBean.getIsCollect() == 1) {
            presenter.mediaDelCollect(params);
        } else {
            presenter.mediaAddCollect(params);
        }
    }

    public void openComments() {
        if (mediaBean == null) {
            return;
        }
        CommentActionBean bean = new CommentActionBean();
        bean.setId(mediaBean.getId());
        bean.setMediaBean(mediaBean);
        bean.setIsComment(mediaBean.getIsComment());
        bean.setCommentTotal(mediaBean.getCommentCount());
        // The comment page gets the article id, the whole mediaBean, whether commenting is open
        // and the current comment total.
        NavigationHelper.openMyComments(bean, this, null);
    }

    @Override
    public void handleFollowMedia(CommonResponse response) {
        mediaBean.setIsSubScribe(1);
        showFollow();
    }

    @Override
    public void handleDelMedia(CommonResponse response) {
        mediaBean.setIsSubScribe(0);
        showFollow();
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean) {
        mediaBean.setIsPraise(1);
        // The count is kept locally: 5 becomes 6 after a praise.
        mediaBean.setPraiseCount(mediaBean.getPraiseCount() + 1);
        showPraise();
    }

    @Override
    public void handleDelPraise(NewsPraiseBean praiseBean) {
        mediaBean.setIsPraise(0);
        // Clamped at zero, so a count of 0 stays 0 when a praise is removed.
        mediaBean.setPraiseCount(Math.max(0, mediaBean.getPraiseCount() - 1));
        showPraise();
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        mediaBean.setIsCollect(1);
        showCollect();
    }

    @Override
    public void handleDelCollect(CommonResponse response) {
        mediaBean.setIsCollect(0);
        showCollect();
    }

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    public void share() {
        if (mediaBean != null) {
            // Share info is built from the loaded mediaBean; before it loads, a tap does nothing.
            ShareManager2.getInstance().share(this, ShareInfo.getShareInfo(mediaBean), false, true);
        }
    }

    public void onWebViewPageError() {
        // A failed page load makes the title bar visible.
        titleBar.setVisibility(View.VISIBLE);
    }

    public void onWebViewPageFinished() {
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getTitle())) {
            // The activity title is set from the article title only when one is present.
            setTitle(mediaBean.getTitle());
        }
    }

    public void jsBridgeUpdateVisitCount(String id, int contentType) {
        // Posts a read-count event on the default EventBus, carrying a bare item with only the
        // given id and content type.
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(contentType);
        EventBus.getDefault().post(new ReadCountEvent(item));
    }

    /**
     * Starts reading the article aloud, or stops it; result gets 1 while reading and 0 once stopped.
     */
    public void jsBridgeReadNewsDetailByVoice(Function1<Integer, Unit> result) {
        // Passes null instead of a web view while the fragment has not been created.
        readAloud.toggle(detailFragment == null ? null : detailFragment.webView, result);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first; only when it returns false does the activity
        // handle it.
        if (detailFragment != null && detailFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Reading stops and the presenter is destroyed before the superclass teardown runs.
        readAloud.stop();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
