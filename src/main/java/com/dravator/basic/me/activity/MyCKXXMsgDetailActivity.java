/*
 * Loads and shows one translator message, chosen by the "id" passed in the launch bundle.
 * initParams stores that id, initWidget sets up the title bar, and initData starts loadDetail. The
 * request runs on the IO scheduler, and its response is handled on the main thread, where the
 * content, time and a title derived from sourceType are written into the bound views. If the
 * message carries a URL, a check link appears that opens it in a web page.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.TranslatorMsgDetailBean;
import com.dravator.basic.dao.model.response.user.TranslatorMsgDetailResponse;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityMyCkxxMsgDetailBinding;

import java.util.HashMap;

import observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import api.ConfigApiService;

import schedulers.IoScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.filepicker.NavigationHelper;

@Route(path = "/me/MyCKXXMsgDetailActivity")
public class MyCKXXMsgDetailActivity extends BaseTitleActivity<ActivityMyCkxxMsgDetailBinding> {

    /**
     * Stays null when the activity is started without a bundle, and is sent as is in the request
     * map.
     */
    public String messageId;
    /**
     * Kept as a field so the check-link click reads the URL of the most recently loaded message.
     */
    public TranslatorMsgDetailBean bean;

    @Override
    public boolean initParams(Bundle bundle) {
        if (bundle != null) {
            messageId = bundle.getString("id");
        }
        // The base class decides the returned value, even when no bundle was given.
        return super.initParams(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> onBackClick(v));
        titleBar.setTitle(R.string.me_my_msg);
        viewDivider.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadDetail();
    }

    public final void loadDetail() {
        // Starts from the common parameters that BaseParam supplies, then adds the message id.
        HashMap<String, String> map = new BaseParam().getMap();
        map.put("id", messageId);
        // The request is subscribed on the IO scheduler, and its results are observed on the main
        // thread because onNext writes to views. The lifecycle compose ties the subscription to
        // this activity.
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .getTranslatorMsgDetail(map)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new BaseObserver<TranslatorMsgDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TranslatorMsgDetailResponse response) {
                        // Nothing is shown unless the response reports success and carries an
                        // object. Otherwise the views keep their layout contents.
                        if (response.isSuccess()) {
                            if (response.getObj() != null) {
                                bean = response.getObj();
                                viewBinding.tvContent.setText(bean.getContent());
                                viewBinding.tvTime.setText(bean.getCreateTime());
                                // Turns the numeric source type into a heading. For example, 23
                                // goes through sourceTypeToText to its "passed" task text.
                                viewBinding.tvTitle.setText(sourceTypeToText(bean.getSourceType()));
                                // The check link is made visible only for a non-empty URL and is
                                // then tinted with the theme colour.
                                if (!TextUtils.isEmpty(bean.getUrl())) {
                                    viewBinding.tvCheck.setVisibility(View.VISIBLE);
                                    viewBinding.tvCheck.setTextColor(AppThemeInstance.getInstance().getThemeColor2());
                                    viewBinding.tvCheck.setOnClickListener(view -> {
                                        // Reads bean at click time, so it opens the URL of the
                                        // message currently held in the field.
                                        NavigationHelper.openWebUrl(context, bean.getUrl());
                                    });
                                }
                            }
                        }
                    }

                    // Errors are dropped: no message, retry or change to the screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 转换消息类型
     *
     * @param sourceType 消息类型，11=注册译员成功，12=注册译员失败，21=任务分发，22=任务未通过，23=任务已通过，
     */
    public final String sourceTypeToText(int sourceType) {

        // Codes that match no case, such as 99, return the initial empty value unchanged, so the
        // title shows no text. Codes 24 and 25 are mapped as well.
        String info = "";
        switch (sourceType) {
            case 11:
                info = "注册译员成功";
                break;
            case 12:
                info = "注册译员失败";
                break;
            case 21:
                info = "任务分发";
                break;
            case 22:
                info = "任务未通过";
                break;
            case 23:
                info = "任务已通过";
                break;
            case 24:
                info = "任务即将到期提醒";
                break;
            case 25:
                info = "任务回收";
                break;
        }
        return info;
    }
}
