/*
 * Shows institution tabs above a ViewPager. initViews binds the views, stores the theme color and
 * asks the presenter for labels. handleLabel stores the returned InstitutionBean list and only
 * then calls setupIndicator, which builds the pager adapter and the MagicIndicator navigator from
 * that list. Each tab title switches its background when it becomes selected or unselected, based
 * on login state, themeColor, night mode and the channel nav colors from the app theme. Tapping a
 * title jumps the pager there, and IndicatorBinder keeps the indicator and the pager in step.
 * handleError leaves the screen unchanged.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.presenter.main.CqljPolicyPresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.CqljPolicyParentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.filepicker.IndicatorBinder;

@Route(path = "/news/fragment/CqljPolicyFragment")
public class CqljPolicyFragment extends BasePresenterFragment<CqljPolicyPresenter> implements CqljPolicyWrapper.View {


    public FrameLayout containerLayout;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public EmptyLayout emptyLayout;

    /**
     * Set once in initViews and read by each title view, so initViews has to run before
     * handleLabel builds the titles.
     */
    public int themeColor;
    /**
     * Starts empty, so the title count is 0 until handleLabel swaps in the presenter's list.
     */
    public List<InstitutionBean> institutions = new ArrayList<>();
    public CommonNavigator commonNavigator;


    /**
     * Bind views.
     *
     * @param view the view
     */
    private void bindViews(View view) {
        containerLayout = view.findViewById(R.id.flContainer);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        emptyLayout = view.findViewById(R.id.emptyLayout);
    }

    @Override
    public void initViews() {
        bindViews(rootView);
        themeColor = AppThemeInstance.getInstance().getThemeColor2();
        // The presenter replies through handleLabel or handleError.
        presenter.requestLabel();
    }


    private void setupIndicator() {
        // The pager adapter and the title navigator both read the same institutions list, so page
        // i and title i match.
        CqljPolicyParentAdapter adapter = new CqljPolicyParentAdapter(getChildFragmentManager(), institutions);
        viewPager.setAdapter(adapter);
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(createTitleAdapter());
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws a divider only between titles. The ColorDrawable has no color
        // set and reports an 8dp width, so it works as an empty gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dp2px(getContext(), 8);
            }
        });
        // This 4dp side padding and the 8dp gaps are what the equal-width calculation in
        // getTitleView subtracts.
        titleContainer.setPadding((int) DensityUtils.dp2px(getContext(), 4), 0, (int) DensityUtils.dp2px(getContext(), 4), 0);
        IndicatorBinder.bind(magicIndicator, viewPager);
    }


    private CommonNavigatorAdapter createTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return institutions.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn. Selection shows only through
                // title colors and backgrounds.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {


                // The theme's channel nav style supplies the optional default text color and
                // background color for the titles.
                ChannelNavFont channelNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);

                        Drawable drawable;
                        // When logged in, the selected tab uses the solemn_child_tab_bg drawable.
                        // Otherwise a rounded drawable is built from themeColor, a copy of it at
                        // 0.05 alpha and two dp sizes, and is then tinted.
                        if (AppThemeInstance.getInstance().isUserLoggedIn()) {
                            drawable = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_bg);
                        } else {
                            drawable = ResourceUtils.createRoundDrawable(SizeUtils.dp2px(0.5f), themeColor, ColorUtils.setAlphaComponent(themeColor, 0.05f), SizeUtils.dp2px(4f));
                            if (drawable != null) {
                                DrawableCompat.setTint(drawable, AppThemeInstance.getInstance().isUserLoggedIn() ? ContextCompat.getColor(getContext(), R.color.color_34) : themeColor);
                            }
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);

                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_unselect);
                        String subChannelDefaultBgColor = channelNavFont.getSubChannelDefaultBgColor();
                        // The unselected background is tinted only when the theme gives a default
                        // background color: color_272728 in night mode, the parsed theme color
                        // otherwise. With no such color the drawable is used untinted.
                        if (!TextUtils.isEmpty(subChannelDefaultBgColor) && drawable != null) {
                            DrawableCompat.setTint(drawable, NightModeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_272728) : ResourceUtils.parseColor(subChannelDefaultBgColor));
                        }
                        setBackground(drawable);
                    }

                };
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                int colorNormal = ContextCompat.getColor(context, R.color.color_66);
                // Normal text uses the theme's default color when one is set, color_66 otherwise.
                // Selected text is white when logged in and themeColor otherwise.
                colorTransitionPagerTitleView.setNormalColor(!TextUtils.isEmpty(channelNavFont.getSubChannelDefaultColor()) ?
                        ResourceUtils.parseColor(channelNavFont.getSubChannelDefaultColor()) : colorNormal);
                colorTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().isUserLoggedIn() ? Color.WHITE : themeColor);
                // index stays within the list because getCount returns institutions.size().
                colorTransitionPagerTitleView.setText(institutions.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(view -> selectPage(index, view));

                // With three or fewer titles, they share ScreenUtils.getScreenWidth() equally after padding and gaps.
                // For example, with ScreenUtils.getScreenWidth() = 1080 and 1dp = 3px: (1080 − 12×2 − 24×2) / 3 =
                // 336px each.
                if (institutions.size() <= 3) {
                    colorTransitionPagerTitleView.setWidth((int) (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(getContext(), 4) * 2 -
                            DensityUtils.dp2px(getContext(), 8) * (institutions.size() - 1)) / institutions.size());
                }
                return colorTransitionPagerTitleView;
            }


            private void selectPage(int index, View view) {
                // Passing false switches the page without a scroll animation.
                viewPager.setCurrentItem(index, false);
            }

        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cqlj_policy_parent;
    }


    @Override
    public boolean onBackPressed() {
        // Always returns false; this fragment takes no action of its own on back press.
        return false;
    }

    @Override
    public void setPresenter(CqljPolicyWrapper.Presenter presenter) {
        // The cast needs a CqljPolicyPresenter; any other Presenter type throws
        // ClassCastException.
        this.presenter = (CqljPolicyPresenter) presenter;
    }


    @Override
    public void handleError(boolean isSuccess, String message, int stateCode, String responseString) {

    }

    @Override
    public void handleLabel(List<InstitutionBean> beanList) {
        // Stores the list reference as it is and then builds the pager and titles. beanList must
        // be non-null, because getCount calls size() on it.
        institutions = beanList;
        setupIndicator();
    }

}
