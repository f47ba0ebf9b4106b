/*
 * Extends MainFragment with a two-row horizontal channel grid in the title bar and a floating
 * button for switching channels. When channels load, initDoubleChannelList fills the grid with
 * channelList plus a trailing "more channels" entry. Pager page changes move the grid's highlight
 * and center it, and a grid click either moves the pager to the same position or opens channel
 * adding. An AqShowSwitchChannelEvent arriving through EventBus creates the button the first time,
 * relabels it afterwards, and renames the channel whose index field is 0. Name changes are written
 * to channelList, titles and the grid items so the navigator and the grid stay in step.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.FastClickUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.AqShowSwitchChannelEvent;
import com.dravator.basic.dao.model.events.AqSwitchChannelEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainAQFragment")
public class MainAQFragment extends MainFragment {

    public TextView switchChannelView;
    public DoubleChannelAdapter doubleChannelAdapter;
    /**
     * Read once, when the fragment is constructed; a later change of festive mode does not reach
     * initToolbar.
     */
    public final boolean logoStyle = AppThemeInstance.getInstance().isFestiveMode();

    public static void onSwitchChannelClick(View v) {
        // Returns early when FastClickUtils reports a fast click. Otherwise the click only posts
        // AqSwitchChannelEvent and leaves the switch to its subscribers.
        if (FastClickUtils.isFastClick()) return;
        EventBus.getDefault().post(new AqSwitchChannelEvent());
    }

    /**
     * 初始化双列频道列表
     */
    public final void initDoubleChannelList() {
        // Hides the single-row indicator and shows the grid in its place.
        titleBar.channelIndicator.setVisibility(View.GONE);
        RecyclerView evenChannelRV = titleBar.findViewById(R.id.evenChannelRV);
        evenChannelRV.setVisibility(View.VISIBLE);
        // The adapter and layout manager are created only once; later calls just replace the list.
        // With HORIZONTAL orientation and span 2, items fill columns top to bottom, so items 0 and
        // 1 share the first column and 2 and 3 the second. The first highlight is the pager's
        // current page.
        if (doubleChannelAdapter == null) {
            evenChannelRV.setLayoutManager(new GridLayoutManager(hostContext, 2, GridLayoutManager.HORIZONTAL, false));
            doubleChannelAdapter = new DoubleChannelAdapter(viewPager.getCurrentItem());
            doubleChannelAdapter.setHasStableIds(true);
            doubleChannelAdapter.setTitleColors(ContextCompat.getColor(hostContext, R.color.black), ContextCompat.getColor(hostContext, R.color.gray_p0));
            doubleChannelAdapter.setOnItemClickListener(this::onDoubleChannelItemClick);
            evenChannelRV.setAdapter(doubleChannelAdapter);
        }
        // 在频道列表末尾追加“更多频道”入口
        ChannelBean channelBean = new ChannelBean();
        // Index -1 and the marker alias and id let convert and onDoubleChannelItemClick tell this
        // entry apart from real channels.
        channelBean.setIndex(-1);
        channelBean.setAlias("showlogoaq_more_channel");
        channelBean.setId("showlogoaq_more_channel");
        // A new list keeps the extra entry out of channelList. With five channels the grid holds
        // six items, and the entry sits at position 5, after every pager page.
        List<ChannelBean> channelBeans = new ArrayList<>();
        channelBeans.addAll(channelList);
        channelBeans.add(channelBean);
        doubleChannelAdapter.setList(channelBeans);
    }

    /**
     * 更新频道名称
     */
    @Override
    public void updateChannelName(ChannelBean channelBean) {
        // A bean matches when its id equals the given bean's pid or its id. The first match is
        // renamed in titles and channelList only if titles reaches that position; when it does
        // not, the loop moves on to the next match.
        if (channelBean == null) return;
        List<ChannelBean> channelBeans = channelList;
        if (channelBeans == null || channelBeans.isEmpty()) return;
        for (int i = 0; i < channelBeans.size(); i++) {
            ChannelBean bean = channelBeans.get(i);
            if (StringUtils.equals(bean.getId(), channelBean.getPid()) || StringUtils.equals(bean.getId(), channelBean.getId())) {
                if (titles != null && titles.size() > i) {
                    titles.set(i, channelBean.getName());
                    bean.setName(channelBean.getName());
                    break;
                }
            }
        }
        // Runs even when nothing matched.
        refreshChannelNavigator();

        RecyclerView evenChannelRV = titleBar.findViewById(R.id.evenChannelRV);
        // Returns when the grid has no DoubleChannelAdapter, as before initDoubleChannelList has
        // attached one.
        if (evenChannelRV.getAdapter() == null || !(evenChannelRV.getAdapter() instanceof DoubleChannelAdapter))
            return;
        DoubleChannelAdapter adapter = (DoubleChannelAdapter) evenChannelRV.getAdapter();
        // The grid items are the same bean objects as channelList, so the name may already be set;
        // notifyItemChanged is what rebinds the matching row.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ChannelBean bean = adapter.getItem(i);
            if (StringUtils.equals(bean.getId(), channelBean.getPid()) || StringUtils.equals(bean.getId(), channelBean.getId())) {
                bean.setName(channelBean.getName());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Binds the grid rows. selectedIndex is the position drawn as current, and the listener in
     * setupPager keeps it equal to the pager page. Selected titles are bold and use selectedColor;
     * the others use normalColor.
     */
    public static class DoubleChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

        //目前选中的频道下标
        public int selectedIndex;
        public int selectedColor;
        public int normalColor;

        public DoubleChannelAdapter(int index) {
            super(R.layout.item_channel_aq);
            selectedIndex = index;
        }

        public void setTitleColors(int selectedColor, int normalColor) {
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
        }

        /**
         * Rebinds both the old and the new position so the old row loses its highlight; when they
         * are equal, the same row is rebound twice.
         */
        public void updateSelectedIndex(int index) {
            int lastSelected = selectedIndex;
            selectedIndex = index;
            notifyItemChanged(lastSelected);
            notifyItemChanged(selectedIndex);
        }

        /**
         * Any alias or description starting with "showlogo" takes the logo path. This includes the
         * more entry, whose alias has that prefix, but it gets a fixed icon instead of a download.
         * Other rows show only text.
         */
        @Override
        public void convert(@NonNull BaseViewHolderKt holder, ChannelBean bean) {
            int index = getItemPosition(bean);
            String title = bean.getName();
            String alias = bean.getAlias();
            String description = bean.getDescription();
            TextView titleView = holder.getView(R.id.channelName);
            ImageView logo = holder.getView(R.id.iv_logo);
            // Cancels any load still running for this recycled view, so a late image cannot land
            // on a different channel.
            clearLogoLoad(logo);

            boolean isCurrentPage = selectedIndex == index;
            titleView.getPaint().setFakeBoldText(isCurrentPage);
            titleView.setText(title);
            titleView.setTextColor(isCurrentPage ? selectedColor : normalColor);
            if ((!TextUtils.isEmpty(alias) && alias.startsWith("showlogo"))||(!TextUtils.isEmpty(description) && description.startsWith("showlogo"))) {
                if (TextUtils.equals("showlogoaq_more_channel", alias)) {
                    titleView.setVisibility(View.GONE);
                    logo.setVisibility(View.VISIBLE);
                    logo.setImageDrawable(null);
                    logo.setImageResource(R.drawable.icon_more_channel);
                } else {
                    // The listener does all the display work. On failure the title returns and the
                    // logo is emptied; on success the title hides and the drawable is shown. Both
                    // callbacks return false, so Glide still delivers to the target, which ignores
                    // the result.
                    SimpleTarget<Drawable> logoTarget = Glide.with(getContext())
                            .asDrawable()
                            .load(bean.getThumb())
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    titleView.setVisibility(View.VISIBLE);
                                    logo.setVisibility(View.GONE);
                                    logo.setImageResource(0);
                                    logo.setImageDrawable(null);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    titleView.setVisibility(View.GONE);
                                    logo.setVisibility(View.VISIBLE);
                                    logo.setImageResource(0);
                                    logo.setImageDrawable(resource);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                }
                            });
                    // Stored under the iv_logo key so the next bind of this view can find and
                    // clear this request.
                    logo.setTag(R.id.iv_logo, logoTarget);

                }
            } else {
                // Plain rows drop any earlier logo so a recycled view shows only text.
                titleView.setVisibility(View.VISIBLE);
                logo.setVisibility(View.GONE);
                logo.setImageDrawable(null);
                logo.setImageResource(0);
            }
        }

        private void clearLogoLoad(ImageView logo) {
            Object previous = logo.getTag(R.id.iv_logo);
            if (previous instanceof Target) {
                Glide.with(getContext()).clear((Target<?>) previous);
                logo.setTag(R.id.iv_logo, null);
            }
        }
    }

    public final void onDoubleChannelItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        // Positions before the trailing entry equal pager positions, so a channel click moves the
        // pager, with animation, to the same index.
        if (channelBean != null && TextUtils.equals("showlogoaq_more_channel", channelBean.getAlias())) {
            onAddChannelClick();
        } else {
            viewPager.setCurrentItem(position, true);
        }

    }

    @Override
    public void updateSwitchButton(int position) {
        // Shows the button only on the channel whose index field is 0 and hides it on the others.
        // When switching is disabled, the button does not exist, or the position is out of range,
        // visibility is left unchanged.
        if (TenantUtils.isSwitchChannelEnabled() && switchChannelView != null && position >= 0 && position < channelList.size()) {
            switchChannelView.setVisibility((channelList.get(position).getIndex() == 0) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        View view = titleBar.findViewById(R.id.ll_double_channel);
        view.setVisibility(View.VISIBLE);

        // Festive mode only recolors the search icon and hint. Otherwise a 0.5dp divider is added
        // at the bottom of the title bar, and the search box gets a transparent fill, a 0.5dp
        // border and 36dp corners.
        if (logoStyle) {
            titleBar.searchIcon.setImageResource(R.mipmap.ic_yiwu_search_white);
            titleBar.searchHint.setTextColor(ContextCompat.getColor(hostContext, R.color.white_p60));
        } else {

            View lineV = new View(hostContext);
            lineV.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.theme_small_bg_color));
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, SizeUtils.dp2px(0.5f));
            layoutParams.bottomToBottom = 0;
            lineV.setLayoutParams(layoutParams);
            titleBar.addView(lineV);

            //搜索样式
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(SizeUtils.dp2px(0.5f), ContextCompat.getColor(hostContext, R.color.black_p10));
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(36f));
            titleBar.searchLayout.setBackground(gradientDrawable);
        }
    }

    @Override
    public void setupPager() {
        super.setupPager();
        // Added after the base setup. It updates the grid only once doubleChannelAdapter exists,
        // that is, after the channels have loaded.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (doubleChannelAdapter != null) {
                    doubleChannelAdapter.updateSelectedIndex(position);
                    smoothCenterToPosition(titleBar.findViewById(R.id.evenChannelRV), position);
                }

            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowSwitchChannelBtn(AqShowSwitchChannelEvent event) {
        if (event == null) return;
        // Events are ignored unless footIndex is 0.
        if (footIndex != 0) return;
        // The button is created once, and only if the root container exists. Its label here is
        // fixed; later events set the label from isLocal and getLocalName.
        if (switchChannelView == null && rootView.findViewById(R.id.main_fragment_root) != null) {
            switchChannelView = new TextView(hostContext);
            switchChannelView.setBackground(ContextCompat.getDrawable(hostContext, R.drawable.icon_aq_switch_channel));
            switchChannelView.setText("返回主端");
            switchChannelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            switchChannelView.setEms(1);
            switchChannelView.setTextColor(Color.WHITE);
            switchChannelView.getPaint().setFakeBoldText(true);
            switchChannelView.setGravity(Gravity.CENTER);
            switchChannelView.setPadding((int) DensityUtils.dp2px(6), (int) DensityUtils.dp2px(26), (int) DensityUtils.dp2px(6), (int) DensityUtils.dp2px(26));
            // The button is 28dp wide and pinned to the end edge. The bottom margin is half the
            // screen height minus 20dp. For example, 2000px at density 3 gives 1000 - 60 = 940px,
            // so the bottom edge sits 20dp below mid-screen when the root fills the screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DensityUtils.dp2px(28), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = DensityUtils.getScreenHeight(hostContext) / 2 - (int) DensityUtils.dp2px(20);

            ((RelativeLayout) rootView.findViewById(R.id.main_fragment_root)).addView(switchChannelView, params);
            switchChannelView.setOnClickListener(v -> onSwitchChannelClick(v));

        } else {
            if (switchChannelView != null) {
                switchChannelView.setText("返回" + (event.isLocal() ? "主端" : event.getLocalName()));
            }
        }
        // Runs on every accepted event, including the one that creates the button.
        updateCurrentChannelName(event.getCurrentName());
    }

    @Override
    public void onChannelsLoaded(List<ChannelBean> list) {
        // The base handling runs first, so the grid is built from channelList as it stands
        // afterwards.
        super.onChannelsLoaded(list);
        initDoubleChannelList();
    }

    /**
     * Starts a scroll that centers the given position; nothing happens when the list has no layout
     * manager.
     */
    public void smoothCenterToPosition(final RecyclerView mRecyclerView, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(mRecyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        if (mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the offset from view center to box center and ignores snapPreference. For
            // example, box 0..1000 and view 700..900 give 500 - 800 = -300, which moves the view
            // 300px toward the start so its center lands at 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Gives milliseconds per pixel. At 480 dpi that is about 0.21ms, so 1000px take about
            // 208ms, four times slower than LinearSmoothScroller's default of 25ms per inch.
            return 100 / (float) displayMetrics.densityDpi;
        }

    }

    /**
     * Renames the first channel whose index field is 0 in titles and channelList, provided titles
     * is long enough, and stops at that channel either way. The navigator and the matching grid
     * row are then refreshed as in updateChannelName.
     */
    public void updateCurrentChannelName(String name) {
        List<ChannelBean> channelBeans = channelList;
        if (channelBeans == null || channelBeans.isEmpty()) return;
        for (int i = 0; i < channelBeans.size(); i++) {
            ChannelBean bean = channelBeans.get(i);
            if (bean.getIndex() == 0) {
                if (titles != null && titles.size() > i) {
                    titles.set(i, name);
                    bean.setName(name);
                }
                break;
            }
        }
        refreshChannelNavigator();

        RecyclerView evenChannelRV = titleBar.findViewById(R.id.evenChannelRV);
        if (evenChannelRV.getAdapter() == null || !(evenChannelRV.getAdapter() instanceof DoubleChannelAdapter))
            return;
        DoubleChannelAdapter adapter = (DoubleChannelAdapter) evenChannelRV.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ChannelBean bean = adapter.getItem(i);
            if (bean.getIndex() == 0) {
                bean.setName(name);
                adapter.notifyItemChanged(i);
                break;
            }
        }

    }
}
