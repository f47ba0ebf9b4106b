/*
 * Opens a live by loading its detail JSON, taking a web page address from it and showing that page
 * in the web live fragment. initData decides the JSON path, building one from contentId when only
 * the id is given, and finishes when neither exists. The JSON is fetched and parsed off the main
 * thread, and showLive gets the address on the main thread. A failed request or an empty address
 * closes the activity.
 */
package com.dravator.basic.news.live;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.news.R;

import org.json.JSONObject;

import api.NewsApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A live's page: its detail JSON ("detailJsonPath") names the live's web page, shown in the web
 * live fragment.
 */
@Route(path = "/news/liveDetail")
public class LiveActivity extends BaseActivity<BasePresenter> {

    public Disposable request;

    @Override
    public int getLayoutResId() {
        return R.layout.xinhua_activity_fragment_container;
    }

    @Override
    public void initData() {
        String detailJsonPath = getIntent().getStringExtra("detailJsonPath");
        String contentId = getIntent().getStringExtra("contentId");
        if (TextUtils.isEmpty(detailJsonPath) && !TextUtils.isEmpty(contentId)) {
            // a live named by its id only (a pushed message): its detail from the news detail request
            detailJsonPath = "api/news/detail?id=" + contentId;
        }
        if (TextUtils.isEmpty(detailJsonPath)) {
            finish();
            return;
        }
        // subscribeOn also moves the map step onto the io thread, so reading the body and parsing
        // run there. A parse error reaches the error callback and finishes the activity.
        request = RetrofitManager.getInstance().create(NewsApiService.class).getJson(detailJsonPath)
                .map(body -> {
                    JSONObject detail = new JSONObject(body.string());
                    // The live is looked up under "obj" when that key exists and under "data"
                    // otherwise. If the chosen key holds no object, the top level is used. For
                    // {"data":{"url":"u"}} the result is "u".
                    JSONObject data = detail.has("obj") ? detail.optJSONObject("obj") : detail.optJSONObject("data");
                    JSONObject live = data != null ? data : detail;
                    String url = live.optString("url");
                    // optString gives an empty string for a missing key, so an absent url falls
                    // back to shareUrl; with neither key, showLive receives an empty string.
                    return TextUtils.isEmpty(url) ? live.optString("shareUrl") : url;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLive, e -> finish());
    }

    public void showLive(String url) {
        // isFinishing covers a response that arrives after the activity has begun to close.
        if (isFinishing() || TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/WebLiveDetailFragment")
                .withString("web_url", url)
                .withString("contentId", getIntent().getStringExtra("contentId"))
                .withString("channelId", getIntent().getStringExtra("channelId"))
                .withString("channelName", getIntent().getStringExtra("channelName"))
                .navigation(this);
        // A route that yields no fragment leaves the container empty while the activity stays
        // open.
        if (fragment != null) {
            showFragment(R.id.fl_content, fragment);
        }
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
