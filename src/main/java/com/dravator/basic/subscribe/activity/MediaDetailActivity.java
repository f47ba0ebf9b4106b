/*
 * Shows a media account's details above a news list and lets the signed-in user follow or unfollow
 * the account. initData shows the list fragment for the mediaId from the intent and requests the
 * account info on an IO thread. The answer is delivered to showMedia on the main thread, bound to
 * this activity's lifecycle. The follow button does nothing until that info is stored in media.
 * After that, each presenter answer sets the stored subscribe flag and redraws the button through
 * showFollow.
 */
package com.dravator.basic.subscribe.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment;
import com.dravator.xinhuasdk.utils.HToast;

import java.util.HashMap;
import java.util.Map;

import api.NewsApiService;
import app.filepicker.NavigationHelper;
import app.user.UserManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A media account's page: logo, name, introduction and follow button over the list of what it
 * published.
 */
@Route(path = "/subscribe/MediaDetailActivity")
public class MediaDetailActivity extends BaseActivity<BasePresenter> implements SubscribeSearchKeywordWrapper.View {

    public String mediaId;
    /**
     * Null until getMediaInfo answers; onFollowClick checks it, and showFollow is reached only
     * once it is set.
     */
    public SubscribeBean media;
    public SubscribeSearchKeywordWrapper.Presenter presenter;
    public TextView followView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_detail;
    }

    @Override
    public void initData() {
        mediaId = getIntent().getStringExtra("mediaId");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        followView = findViewById(R.id.btn_subs);
        followView.setOnClickListener(v -> onFollowClick());
        // The presenter reports back through handleAddSubscribe and handleDelSubscribe on this
        // activity.
        presenter = new SubscribeSearchKeywordPresenter(this, this);
        // The list fragment is shown right away, before the account info arrives.
        showFragment(R.id.fl_content, SubscribeNewsFragment.getNewInstance(0, "", 0, true, mediaId));
        // with the signed-in user, whose follow the answer tells
        Map<String, String> params = new HashMap<>();
        params.put("mediaId", mediaId);
        params.put("userId", UserManager.getInstance().getUserId());
        // A failed request only shows a toast; media then stays null, so the follow button keeps
        // doing nothing.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .getMediaInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(this::showMedia, e -> HToast.show(e.getMessage()));
    }

    public void showMedia(SubscribeBean bean) {
        media = bean;
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_desc)).setText(bean.getDescription());
        Glide.with(this).load(bean.getLogo()).placeholder(R.drawable.vc_default_image_1_1)
                .into((ImageView) findViewById(R.id.iv_logo));
        showFollow();
    }

    public void showFollow() {
        // A flag of 1 means followed: the button reads followed and is selected; any other value
        // shows the follow label unselected.
        followView.setText(media.getIsSubscribe() == 1 ? R.string.followed : R.string.string_focus);
        followView.setSelected(media.getIsSubscribe() == 1);
    }

    public void onFollowClick() {
        if (media == null) {
            return;
        }
        // A user who is not signed in is sent to the login page and nothing is requested.
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(this);
            return;
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(media.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        // The request is chosen by the current flag: a followed account is unfollowed, any other
        // is followed.
        if (media.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // The stored flag changes only when the server answers, so the button shows the state the
        // server returned.
        media.setIsSubscribe(1);
        showFollow();
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        media.setIsSubscribe(0);
        showFollow();
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed only if initData created it.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
