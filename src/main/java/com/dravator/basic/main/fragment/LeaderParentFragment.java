/*
 * Shows a list of LeaderChannelBean channels as pages of a ViewPager, with a MagicIndicator tab
 * strip above them. getInstance packs the list into the fragment arguments, and initViews reads it
 * back and binds the views from rootView. setupNavigator then builds the pager adapter and the tab
 * navigator. The firstLevel flag and the theme's leader style choose the navigator adapter and
 * background, so setFirstLevel has an effect only when called before initViews runs. The pager and
 * both in-file adapter factories share channelBeans, whose size and order give the page count and
 * the tab titles.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderParentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import navigator.GradientNavigatorAdapter;
import navigator.PlainNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.filepicker.IndicatorBinder;

@Route(path = "/main/LeaderFragment")
public class LeaderParentFragment extends BasePresenterFragment {

    /**
     * Bundle key that getInstance writes and initViews reads back, so both must use it for the
     * channel list to arrive.
     */
    public static final String EXTRA_LEADER_BEAN = "extra_leader_bean";

    public FrameLayout containerLayout;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    public EmptyLayout emptyLayout;

    /**
     * Read only inside setupNavigator. It defaults to false, which selects the second-level branch
     * there.
     */
    public boolean firstLevel = false;

    public CommonNavigator commonNavigator;

    /**
     * Filled from the arguments in initViews. The pager adapter and both in-file navigator
     * adapters take their counts and titles from it.
     */
    public List<LeaderChannelBean> channelBeans;

    public static LeaderParentFragment getInstance(List<LeaderChannelBean> channelBeanList) {
        LeaderParentFragment leaderFragment = new LeaderParentFragment();
        Bundle args = new Bundle();
        // The cast needs an ArrayList whose elements are Parcelable; passing any other List
        // implementation throws ClassCastException here.
        args.putParcelableArrayList(EXTRA_LEADER_BEAN, (ArrayList<? extends Parcelable>) channelBeanList);
        leaderFragment.setArguments(args);
        return leaderFragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader;
    }

    private void initViews(View root) {
        containerLayout = root.findViewById(R.id.flContainer);
        magicIndicator = root.findViewById(R.id.magic_indicator);
        viewPager = root.findViewById(R.id.view_pager);
        emptyLayout = root.findViewById(R.id.emptyLayout);
    }

    @Override
    public void initViews() {
        // When the arguments hold no list, the method stops before binding views, so the view
        // fields and commonNavigator stay null.
        channelBeans = getArguments().getParcelableArrayList(EXTRA_LEADER_BEAN);
        if (channelBeans == null) {
            return;
        }
        initViews(rootView);
        setupNavigator();
    }


    public boolean isFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    private void setupNavigator() {
        // The child fragment manager keeps the page fragments nested under this fragment.
        LeaderParentAdapter adapter = new LeaderParentAdapter(getChildFragmentManager(), channelBeans);
        viewPager.setAdapter(adapter);
        commonNavigator = new CommonNavigator(getContext());
        // On the first level, leader style 3 or 1 gets the login_register_bg background and
        // PlainNavigatorAdapter, and any other style gets GradientNavigatorAdapter. On the second
        // level, style 3 uses createPlainNavigatorAdapter, style 1 gets the background plus
        // createGradientNavigatorAdapter, and other styles get only the gradient adapter. For
        // example, style 1 gives plain tabs on the first level but gradient tabs on the second,
        // with the same background on both.
        if (firstLevel) {
            if (AppThemeInstance.getInstance().getLeaderStyle() == 3 || AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                containerLayout.setBackgroundResource(R.color.login_register_bg);
                PlainNavigatorAdapter plainNavigatorAdapter = new PlainNavigatorAdapter(channelBeans, viewPager);
                commonNavigator.setAdapter(plainNavigatorAdapter);
            } else {
                GradientNavigatorAdapter gradientNavigatorAdapter = new GradientNavigatorAdapter(channelBeans, viewPager);
                commonNavigator.setAdapter(gradientNavigatorAdapter);
            }
            // Only the first-level branch hides the strip for a single channel; a second-level
            // fragment still shows one tab.
            if (channelBeans.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            }
        } else {
            if (AppThemeInstance.getInstance().getLeaderStyle() == 3) {
                commonNavigator.setAdapter(createPlainNavigatorAdapter());
            } else {
                if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                    containerLayout.setBackgroundResource(R.color.login_register_bg);
                }
                commonNavigator.setAdapter(createGradientNavigatorAdapter());
            }
        }
        magicIndicator.setNavigator(commonNavigator);
        // The title container is taken only after setNavigator has attached the navigator to the
        // indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider is a ColorDrawable with no color set, so it is transparent and only makes an
        // 8dp gap. With SHOW_DIVIDER_MIDDLE the gaps sit between titles only, so four channels get
        // three gaps.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dp2px(getContext(), 8f);
            }
        });
        // Adds 4dp of padding at both ends of the title row and none vertically.
        titleContainer.setPadding((int) DensityUtils.dp2px(getContext(), 4f), 0, (int) DensityUtils.dp2px(getContext(), 4f), 0);
        IndicatorBinder.bind(magicIndicator, viewPager);
    }

    /**
     * Builds tabs whose background follows selection: onEnter puts the selected shape behind the
     * title and onLeave restores the normal shape. No indicator line is drawn because getIndicator
     * returns null.
     */
    private CommonNavigatorAdapter createGradientNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, leavePercent, leftToRight);
                        // A drawable is fetched on every enter. The 1dp stroke in theme color 2 is
                        // applied only when the resource is a GradientDrawable; otherwise the
                        // shape is set unchanged.
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_selected);
                        if (drawable instanceof GradientDrawable) {
                            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                            int blackBGColor = AppThemeInstance.getInstance().getThemeColor2();
                            gradientDrawable.setStroke((int) DensityUtils.dp2px(getContext(), 1f), blackBGColor);
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_normal));
                    }
                };
                // 8dp horizontal and 4dp vertical padding keep the text inside the shaped
                // background.
                colorTransitionPagerTitleView.setPadding((int) DensityUtils.dp2px(getContext(), 8f), (int) DensityUtils.dp2px(getContext(), 4f), (int) DensityUtils.dp2px(getContext(), 8f), (int) DensityUtils.dp2px(getContext(), 4f));
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setText(channelBeans.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(14f);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                colorTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
                // Clicking a title jumps straight to its page without the pager's scroll
                // animation.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
    }

    /**
     * Uses the same titles, colors and clicks as the gradient variant, but with no background
     * swapping and only 2dp of vertical padding.
     */
    public final CommonNavigatorAdapter createPlainNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setPadding(0, (int) DensityUtils.dp2px(getContext(), 2f), 0, (int) DensityUtils.dp2px(getContext(), 2f));
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setText(channelBeans.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(14f);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                colorTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
    }


}
