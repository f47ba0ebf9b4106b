/*
 * Builds a two-part title bar in code: a RelativeLayout row holding a logo, up to two icons left
 * of a stretching search box, a right-hand icon container and an end icon. Below it comes the
 * inflated layout_nav_top channel row, with its other parts hidden. Every icon starts hidden;
 * bindTopNav later reads one foot entry's top nav list, sorts each entry by its position relative
 * to the search entry into the fixed icon slots or extra icons, and wires each tap to the given
 * listener. The right container is rebuilt on each bind, with addLayout placed last.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.NavBarHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.LayoutNavTopBinding;

import java.util.List;

/**
 * The title bar of the home pages: a top row (logo, search entry, right-hand tools) above the
 * channel row of layout_nav_top (channel indicator and the add-channel icon).
 */
public class CustomTitleBar extends LinearLayout {

    /**
     * Receives the nav entry whose icon or search box was tapped.
     */
    public interface OnTopNavClickListener {
        void onTopNavClick(NavListBean nav);
    }

    /**
     * The home page's background picture behind the top row.
     */
    public ImageView topNavBackground;

    /**
     * The top row; its children are positioned by RelativeLayout rules that refer to the generated
     * ids below.
     */
    public RelativeLayout contentLayout;
    public LinearLayout logoContainer;
    public ImageView logoView;
    public LinearLayout searchLayout;
    public ImageView searchIcon;
    public TextView searchHint;
    public LinearLayout rightContainer;
    /**
     * The top nav's entries around the search entry: the two before it (leftIcon,
     * leftExtraIcon), the first two after it (toolIcon, rightExtraIcon) and the last of three or
     * more after it (menuIcon); hidden when not in the nav.
     */
    public ImageView leftIcon;
    public ImageView leftExtraIcon;
    public ImageView toolIcon;
    public ImageView rightExtraIcon;
    public ImageView menuIcon;
    /**
     * The "more" entry at the end of the top row, shown once a home page gives it a tap action.
     */
    public LinearLayout addLayout;
    public ImageView addIcon;
    /**
     * Binding of the inflated channel row; the fields below alias parts of it.
     */
    public LayoutNavTopBinding navTop;
    public LinearLayout indicatorLayout;
    /**
     * The single channel row (indicator and add-channel icon), hidden by the two-row pages.
     */
    public LinearLayout singleChannelLayout;
    public MagicIndicator2 channelIndicator;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int dp8 = (int) DensityUtils.dpToPx(8f);

        contentLayout = new RelativeLayout(context);
        // 16 dp side padding and 8 dp top and bottom padding, derived from dp8.
        contentLayout.setPadding(dp8 * 2, dp8, dp8 * 2, dp8);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        topNavBackground = new ImageView(context);
        topNavBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topNavBackground.setVisibility(GONE);
        // Added first to the row so every later child is drawn over it; it fills the row and stays
        // hidden until shown.
        contentLayout.addView(topNavBackground, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        logoContainer = new LinearLayout(context);
        // Generated ids let the RelativeLayout rules below anchor other views to this one.
        logoContainer.setId(View.generateViewId());
        logoView = new ImageView(context);
        logoView.setVisibility(GONE);
        logoContainer.addView(logoView, new LayoutParams((int) DensityUtils.dpToPx(32f), (int) DensityUtils.dpToPx(32f)));
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(logoContainer, logoParams);

        leftIcon = new ImageView(context);
        leftIcon.setId(View.generateViewId());
        leftIcon.setVisibility(GONE);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                (int) DensityUtils.dpToPx(24f), (int) DensityUtils.dpToPx(24f));
        // The left icons chain after the logo: logo, leftIcon, leftExtraIcon, then the search box.
        leftParams.addRule(RelativeLayout.END_OF, logoContainer.getId());
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftParams.setMarginEnd(dp8);
        contentLayout.addView(leftIcon, leftParams);

        leftExtraIcon = new ImageView(context);
        leftExtraIcon.setId(View.generateViewId());
        leftExtraIcon.setVisibility(GONE);
        RelativeLayout.LayoutParams leftExtraParams = new RelativeLayout.LayoutParams(
                (int) DensityUtils.dpToPx(24f), (int) DensityUtils.dpToPx(24f));
        leftExtraParams.addRule(RelativeLayout.END_OF, leftIcon.getId());
        leftExtraParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftExtraParams.setMarginEnd(dp8);
        contentLayout.addView(leftExtraIcon, leftExtraParams);

        menuIcon = new ImageView(context);
        menuIcon.setId(View.generateViewId());
        menuIcon.setVisibility(GONE);
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(
                (int) DensityUtils.dpToPx(24f), (int) DensityUtils.dpToPx(24f));
        // The menu icon is pinned to the row's end; the right container sits just before it.
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        menuParams.addRule(RelativeLayout.CENTER_VERTICAL);
        menuParams.setMarginStart(dp8);
        contentLayout.addView(menuIcon, menuParams);

        rightContainer = new LinearLayout(context);
        rightContainer.setId(View.generateViewId());
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.START_OF, menuIcon.getId());
        // When menuIcon is GONE, RelativeLayout anchors the container to the parent's end instead,
        // so it keeps its place.
        rightParams.alignWithParent = true;
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(rightContainer, rightParams);

        // Setting a click listener also sets visibility: a listener shows the entry and null hides
        // it again.
        addLayout = new LinearLayout(context) {
            @Override
            public void setOnClickListener(OnClickListener l) {
                super.setOnClickListener(l);
                setVisibility(l == null ? GONE : VISIBLE);
            }
        };
        addLayout.setGravity(Gravity.CENTER);
        addLayout.setVisibility(GONE);
        addIcon = new ImageView(context);
        addIcon.setImageResource(R.drawable.ic_tool_more);
        addLayout.addView(addIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        toolIcon = new ImageView(context);
        toolIcon.setVisibility(GONE);
        LayoutParams toolParams = new LayoutParams((int) DensityUtils.dpToPx(24f), (int) DensityUtils.dpToPx(24f));
        toolParams.setMarginStart(dp8);
        toolIcon.setLayoutParams(toolParams);
        rightContainer.addView(toolIcon);
        rightExtraIcon = new ImageView(context);
        rightExtraIcon.setVisibility(GONE);
        // A copy of toolParams, so the two icons do not share one params object.
        rightExtraIcon.setLayoutParams(new LayoutParams(toolParams));
        rightContainer.addView(rightExtraIcon);
        // Order inside the right container: toolIcon, rightExtraIcon, then addLayout; bindTopNav
        // restores this order and puts extra icons before addLayout.
        rightContainer.addView(addLayout);

        searchLayout = new LinearLayout(context);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setPadding(dp8 + dp8 / 2, 0, dp8, 0);
        searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner30);
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPx(34f));
        // Bounded on both sides by rules, the MATCH_PARENT width stretches the search box over the
        // space between the left icons and the right container.
        searchParams.addRule(RelativeLayout.END_OF, leftExtraIcon.getId());
        searchParams.addRule(RelativeLayout.START_OF, rightContainer.getId());
        searchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(searchLayout, searchParams);

        searchIcon = new ImageView(context);
        searchIcon.setImageResource(R.mipmap.main_icon_search);
        searchLayout.addView(searchIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchHint = new TextView(context);
        searchHint.setSingleLine(true);
        searchHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchHint.setTextColor(ContextCompat.getColor(context, R.color.black_40));
        // Zero width with weight 1 makes the hint take the width left after the search icon.
        LayoutParams hintParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        hintParams.setMarginStart(dp8 / 2);
        searchLayout.addView(searchHint, hintParams);

        // Attached to this bar after contentLayout, so the channel row sits below the top row.
        navTop = LayoutNavTopBinding.inflate(LayoutInflater.from(context), this, true);
        // Hides the layout's two-row and custom parts, leaving the single channel row.
        navTop.evenChannelRV.setVisibility(GONE);
        navTop.oddChannelRV.setVisibility(GONE);
        navTop.llDoubleChannel.setVisibility(GONE);
        navTop.flCustomContainer.setVisibility(GONE);
        navTop.ivAddChannel.setImageResource(R.drawable.icon_more_channel);
        indicatorLayout = navTop.llRoot;
        singleChannelLayout = navTop.llTabContent;
        channelIndicator = navTop.magicIndicatorContent;
    }

    /**
     * Builds the top row from the foot entry's top nav list: the logo on the left, the search
     * entry, the other entries as icons on the right. A tap on an entry goes to the listener.
     */
    public void bindTopNav(AppTheme appTheme, int footIndex, OnTopNavClickListener listener) {
        // A missing theme, foot list or top nav list, or an index out of range, returns before
        // anything changes, keeping the previous bar.
        List<FootListBean> footList = appTheme == null ? null : appTheme.getFootList();
        if (footList == null || footIndex < 0 || footIndex >= footList.size()) {
            return;
        }
        AppTheme.TopNav topNav = footList.get(footIndex).getTopNav();
        List<NavListBean> navList = topNav == null ? null : topNav.getNavList();
        if (navList == null) {
            return;
        }
        // Resets the row: drops every view in the right container, including extra icons and
        // addLayout from an earlier bind, hides the fixed slots and re-adds the two tool slots in
        // order.
        rightContainer.removeAllViews();
        leftIcon.setVisibility(GONE);
        leftExtraIcon.setVisibility(GONE);
        toolIcon.setVisibility(GONE);
        rightExtraIcon.setVisibility(GONE);
        menuIcon.setVisibility(GONE);
        rightContainer.addView(toolIcon);
        rightContainer.addView(rightExtraIcon);
        // First pass: searchAt is the index of the last search entry and lastAt the index of the
        // last non-null entry that is not a logo; without a search entry searchAt stays -1, so
        // every other entry counts as after it.
        int searchAt = -1;
        int lastAt = -1;
        for (int i = 0; i < navList.size(); i++) {
            NavListBean nav = navList.get(i);
            if (nav != null && AppTheme.ToolType.search.name().equals(nav.getToolType())) {
                searchAt = i;
            }
            if (nav != null && !AppTheme.ToolType.logo.name().equals(nav.getToolType())) {
                lastAt = i;
            }
        }
        int before = 0;
        int after = 0;
        for (int i = 0; i < navList.size(); i++) {
            NavListBean nav = navList.get(i);
            if (nav == null) {
                continue;
            }
            String type = nav.getToolType();
            if (AppTheme.ToolType.search.name().equals(type)) {
                // The search box keeps its default icon unless the entry brings one; a tap on the
                // box reports this entry.
                if (!TextUtils.isEmpty(nav.getIcon())) {
                    Glide.with(getContext()).load(nav.getIcon()).into(searchIcon);
                }
                searchLayout.setOnClickListener(v -> listener.onTopNavClick(nav));
                continue;
            }
            if (AppTheme.ToolType.logo.name().equals(type)) {
                // Logo entries take no slot; NavBarHelper loads the logo for this foot entry.
                NavBarHelper.loadLogo(logoView, appTheme, footIndex);
                continue;
            }
            ImageView icon;
            // Slot choice, e.g. for [logo, scan, search, a, b, c, d] with searchAt 2 and lastAt 6:
            // scan goes to leftIcon, a to toolIcon, b to rightExtraIcon, c gets a new icon in the
            // right container, and d, the last, goes to menuIcon.
            if (i < searchAt && before < 2) {
                icon = before++ == 0 ? leftIcon : leftExtraIcon;
            } else if (i > searchAt && after < 2) {
                icon = after++ == 0 ? toolIcon : rightExtraIcon;
            } else if (i > searchAt && i == lastAt) {
                icon = menuIcon;
            } else {
                // Leftover entries, such as a third entry before the search or middle entries
                // after the first two, get a new 24 dp icon appended to the right container.
                icon = new ImageView(getContext());
                LayoutParams params = new LayoutParams((int) DensityUtils.dpToPx(24f), (int) DensityUtils.dpToPx(24f));
                params.setMarginStart((int) DensityUtils.dpToPx(8f));
                rightContainer.addView(icon, params);
            }
            // Each used slot is shown here; slots that received no entry stay hidden from the
            // reset above.
            icon.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(nav.getIcon())) {
                Glide.with(getContext()).load(nav.getIcon()).into(icon);
            }
            icon.setOnClickListener(v -> listener.onTopNavClick(nav));
        }
        // Re-added last so the more entry always ends the right container.
        rightContainer.addView(addLayout);
    }
}
