/*
 * Shows a channel's sub-stations as sliding tabs over a header image, with a search button and an
 * optional back button. The channel list comes either from the "KEY_DATA" argument or, when that
 * is absent, from a request built from channelCode. After a fetched list is shown, one more
 * request per channel fills in that channel's sub-channel list. The search page gets the flat
 * allSubChannels list. initWidget creates the tab adapter that setupTabs writes into, so tabs can
 * only be set up once initWidget has run.
 */
package com.dravator.basic.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SubstationV2TabAdapter;
import com.dravator.basic.main.databinding.FragmentSubstationBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import com.dravator.basic.common.utils.ImageLoader2;

import observer.BaseObserver;

import mainthread.MainThreadSchedulers;

import io.reactivex.disposables.Disposable;

import api.NewLiveApi;

import app.filepicker.NavigationHelper;
import app.filepicker.StatusBarUtils;

@Route(path = "/main/SubstationFragment")
public class SubstationFragment extends BaseTitleFragment<FragmentSubstationBinding> {

    /**
     * Channel code read from the arguments; the channel list request is built from it when no list
     * is passed in.
     */
    public String channelCode;
    public boolean showBackButton;
    public String imageUrl;
    /**
     * Top-level channels, one per tab; loadSubChannels later sets sub-channel lists on these same
     * objects.
     */
    public List<ChannelBean> channels;
    public int themeColor;
    /**
     * Flat list of every channel's sub-channels, handed to the search page; collectSubChannels
     * appends to it and never clears it.
     */
    public ArrayList<ChannelBean> allSubChannels = new ArrayList<>();
    public SubstationV2TabAdapter adapter;

    /**
     * Reads the arguments; newInstance fills them from the launching Intent's extras.
     */
    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
        if (args != null) {
            channelCode = args.getString("channelCode");
            showBackButton = args.getBoolean("needBackBtn", false);
            imageUrl = args.getString("photo_detail_imgsrc");
            // A passed-in list is flattened at once; loadSubChannels is never called for it, so
            // only sub-lists already on the passed objects are collected.
            channels = args.getParcelableArrayList("KEY_DATA");
            if (channels != null) {
                collectSubChannels();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Sets the empty layout's error type to 4, the same value onNext sets once data arrives.
        viewBinding.emptyLayout.setErrorType(4);

        if (channels != null) {
            setupTabs(channels);
        } else {
            // No list was passed in, so the channel list is fetched for channelCode on the io
            // scheduler and delivered on the main thread, bound to the fragment's lifecycle.
            RetrofitManager.getInstance().create(NewLiveApi.class)
                    .getChannelList(String.format("https://channels.example/json/channel/%s.channeljson", channelCode))
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindLifecycle(context))
                    .subscribe(new BaseObserver<ChannelListResult>() {
                        @Override
                        public void onError(Throwable e) {
                            viewBinding.emptyLayout.setErrorType(3);
                        }

                        @Override
                        public void onComplete() {}

                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(ChannelListResult data) {
                            viewBinding.emptyLayout.setErrorType(4);
                            if (data != null) {
                                // Replaces the field, so the loop below and loadSubChannels work
                                // on the fetched list.
                                channels = data.getList();
                                if (channels != null) {
                                    setupTabs(channels);
                                    for (ChannelBean channel : channels) {
                                        // One request per channel; each reply lands
                                        // asynchronously, in any order, on the channel whose alias
                                        // matches.
                                        loadSubChannels(channel.getAlias());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void initWidget(Bundle args) {
        super.initWidget(args);
        // Read before the tabs are styled below, which use it as the indicator start color.
        themeColor = AppThemeInstance.getInstance().getThemeColor2();
        // Rebuilds the flat list on every click, so repeated clicks add no duplicates and
        // sub-lists that arrive later are picked up.
        viewBinding.ivSearch.setOnClickListener(v -> {
            // Pass the collected sub-channels to the search page
            if (channels != null) {
                allSubChannels.clear();
                collectSubChannels();
            }

            Bundle bundle2 = new Bundle();
            bundle2.putParcelableArrayList("KEY_DATA", allSubChannels);
            NavigationHelper.startActivity("/main/GovernmentServiceSearchActivity", bundle2);
        });

        ImageLoader2.with(context).placeholder(R.drawable.vc_default_image_4_3)
                .load(imageUrl)
                .into(viewBinding.ivMainColumnBg);

        titleBar.setVisibility(View.GONE);

        adapter = new SubstationV2TabAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(adapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorStartColor(themeColor);
        viewBinding.slidingTab.setIndicatorEndColor(Color.parseColor("#FFF2F4F8"));

        if (showBackButton) {
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(this::onBackClick);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.ivBack.getLayoutParams();
            // Pushes the back button down by the status bar height so it sits below the status
            // bar.
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context);
        } else {
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * Uses the Intent's extras as the arguments, so "channelCode", "needBackBtn",
     * "photo_detail_imgsrc" and "KEY_DATA" are read from it in initBundle.
     */
    public static SubstationFragment newInstance(Intent params) {
        SubstationFragment fragment = new SubstationFragment();
        fragment.setArguments(params.getExtras());
        return fragment;
    }

    /**
     * Preloads sub-channels for a given channel alias.
     */
    public void loadSubChannels(String alias) {
        // The channel's alias is sent as the code of the sub-channel request.
        ChannelListParams params = new ChannelListParams();
        params.setCode(alias);
        ChannelApi.requestChannelList(context, params, new ChannelApi.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult body) {
                if (body != null && channels != null) {
                    for (ChannelBean channel : channels) {
                        // TextUtils.equals tolerates null aliases, and break stops at the first
                        // match, so a duplicate alias only fills the first channel with it.
                        if (TextUtils.equals(channel.getAlias(), alias)) {
                            channel.setSubChannelList(body.getList());
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Collects the sub-channels of all channels into one flat list.
     */
    public final void collectSubChannels() {
        // Iterates channels directly, so callers must check it for null first, as both call sites
        // do.
        for (ChannelBean channel : channels) {
            List<ChannelBean> subList = channel.getSubChannelList();
            if (subList != null) {
                allSubChannels.addAll(subList);
            }
        }
    }

    public final void setupTabs(List<ChannelBean> list) {
        if (list != null) {
            // With more than 3 tabs, such as 4, tabs stop being spaced equally; 3 or fewer keep
            // the default spacing.
            if (list.size() > 3) {
                viewBinding.slidingTab.setTabSpaceEqual(false);
            }
            // Dereferences adapter, which exists only after initWidget.
            adapter.addChannels(list);
            viewBinding.slidingTab.notifyDataSetChanged();
        }
    }
}
