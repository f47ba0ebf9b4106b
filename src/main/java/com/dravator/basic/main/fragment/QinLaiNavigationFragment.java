/*
 * Builds a navigation page from a cached channel list requested by code. The first channel becomes
 * the top-right image, the last channel becomes the bottom image when there are at least three,
 * and the remaining channels fill a two-column grid. Every tap ends in openChannel, which
 * delegates to NavigationHelper. The widget setup places the top images below the status bar and
 * limits the content width on tablets. It also requests weather data and shows the current
 * temperature and a white-tinted icon.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuideChannelAdapter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.filepicker.StatusBarUtils;
import app.filepicker.NavigationHelper;
import nav.WeatherUtils;

public class QinLaiNavigationFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public ImageView topRightImage;
    public ImageView bottomImage;
    public ImageView weatherImage;
    public TextView tempText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qinlai_navigation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ChannelListParams params = new ChannelListParams();
        params.setUseCache(true);
        params.setCode("daohangye");
        // The result is delivered to showChannels through a method reference.
        ChannelApi.requestChannelList(context, params, this::showChannels);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Must run before the layout-param edits below, because those read the views that
        // bindViews assigns.
        bindViews(rootView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topRightImage.getLayoutParams();
        // Top margin is the status bar height plus 40dp for the corner image and plus 38dp for the
        // weather icon.
        lp.topMargin = (int) (StatusBarUtils.getStatusBarHeight(context) + DensityUtils.dpToPx(40));
        topRightImage.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) weatherImage.getLayoutParams();
        lp.topMargin = (int) (StatusBarUtils.getStatusBarHeight(context) + DensityUtils.dpToPx(38));
        weatherImage.setLayoutParams(lp);
        adjustContentWidth();

        WeatherUtils.requestWeather("101091101", new WeatherUtils.WeatherCallback() {
            @Override
            public void onResult(WeatherHFData weather) {
                // When the response has no current reading, the temperature and icon are left
                // unchanged.
                WeatherHFData.NowBean now = weather.getNow();
                if (now != null) {
                    tempText.setText(context.getString(R.string.temp_format, now.getTemp()));
                    Drawable drawable = WeatherUtils.getWeatherIcon(getContext(), now.getIcon());
                    if (drawable != null) {
                        // SRC_ATOP paints the icon's opaque pixels white while keeping its shape.
                        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        weatherImage.setImageDrawable(drawable);
                    }
                }
            }
        });
    }

    public static boolean isTablet(Context context) {
        // A smallest width of 600dp or more counts as a tablet: 600 returns true and 599 returns
        // false.
        if ((context.getResources().getConfiguration().smallestScreenWidthDp >= 600)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called again here because the screen width used on tablets can differ after a rotation
        // or resize.
        adjustContentWidth();
    }

    public final void adjustContentWidth() {
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_content);
        // Returns without changes when rl_content is not in the current view tree.
        if (rl == null) {
            return;
        }
        if (!isTablet(context)) {
            ViewGroup.LayoutParams lp = rl.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rl.setLayoutParams(lp);
        } else {
            int width = DensityUtils.getScreenWidth(context);
            // Multiplication happens before the integer division, so a 1601px screen gives 8005 /
            // 8 = 1000px.
            width = width * 5 / 8;
            ViewGroup.LayoutParams lp = rl.getLayoutParams();
            lp.width = width;
            rl.setLayoutParams(lp);
        }
    }

    private static void onContainerClick(View view) {
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        topRightImage = view.findViewById(R.id.iv_top_right);
        bottomImage = view.findViewById(R.id.iv_bottom);
        weatherImage = view.findViewById(R.id.iv_weather);
        tempText = view.findViewById(R.id.tv_temp_txt);
        View container = view.findViewById(R.id.container);
        // Setting a listener makes the container clickable, so taps on it are consumed even though
        // onContainerClick does nothing.
        container.setOnClickListener(QinLaiNavigationFragment::onContainerClick);
    }

    public final void showChannels(ChannelListResult channelListResult) {
        if (channelListResult == null) {
            return;
        }
        List<ChannelBean> channels = channelListResult.getList();
        if (channels == null || channels.isEmpty()) {
            return;
        }
        // The first item is for top right image
        // The last item is for the bottom
        // All other items are bind recycler view
        final int size = channels.size();
        ChannelBean topChannel = channels.get(0);
        Glide.with(context).load(topChannel.getThumb()).error(R.drawable.vc_default_image_empty).into(topRightImage);
        topRightImage.setOnClickListener(v -> onTopImageClick(topChannel, v));
        // With one channel, only the top image is set, and the grid and bottom image are not
        // touched.
        if (size > 1) {
            List<ChannelBean> guideChannels = new ArrayList<>();
            // With two channels, the bottom image is hidden and the second channel is the only
            // grid item.
            if (size == 2) {
                bottomImage.setVisibility(View.GONE);
                guideChannels.add(channels.get(1));
            } else {
                bottomImage.setVisibility(View.VISIBLE);
                final ChannelBean bottomChannel = channels.get(size - 1);
                Glide.with(context).load(bottomChannel.getThumb()).error(R.drawable.vc_default_image_empty).into(bottomImage);
                bottomImage.setOnClickListener((v) -> {
                    onGuideItemClick(bottomChannel, v);
                });
                // The subList end index is exclusive: with five channels the bottom image gets
                // index 4 and the grid gets indices 1 to 3.
                guideChannels.addAll(channels.subList(1, size - 1));
            }
            BaseQuickAdapter<ChannelBean, ?> adapter = new GuideChannelAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Takes the clicked item from the adapter passed to the listener, which holds
                    // ChannelBean items.
                    openChannel((ChannelBean) adapter.getItem(position));
                }
            });
            // A new adapter and layout manager are attached every time showChannels receives a
            // non-empty list.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(adapter);
            adapter.setList(guideChannels);
        }
    }

    public final void onTopImageClick(ChannelBean channel, View view) {
        openChannel(channel);
    }

    public final void onGuideItemClick(ChannelBean channel, View v) {
        openChannel(channel);
    }

    public final void openChannel(ChannelBean channel) {
        NavigationHelper.openChannel(context, channel);
    }
}
