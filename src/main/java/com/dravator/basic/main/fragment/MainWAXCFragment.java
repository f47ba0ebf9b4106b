/*
 * A home-fragment variant that shows the channel list as two horizontal rows on two title bars:
 * the inherited home bar and a second bar that onViewCreated finds. Channels are split by index
 * parity, so page p sits in row p % 2 at index p / 2, and taps and page changes convert between
 * the two. The two RecyclerViews of each bar scroll together through paired scroll listeners. The
 * shorter row gets a header spacer so both rows span the same measured width. handleChannelResult
 * builds both bars after onViewCreated has set titleBar, and setBarAlpha and the bar-state methods
 * choose which bar is visible.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be created by route lookup.
 */
@Route(path = "/main/MainWAXCFragment")
public class MainWAXCFragment extends MainWhiteFragment {


    @Override
    public int getLayoutId() {
        // The layout must contain a CustomTitleBar with id custom_title_bar_normal, which
        // onViewCreated reads into titleBar.
        return R.layout.fragment_main_waxc;
    }

    @Override
    public void updateIndicatorsAlpha(float ratio) {
        // 不需要更新 Indicators 透明度
    }

    /**
     * Second title bar, swapped with the home bar (titleBar of MainFragment) by setBarAlpha, setNormalBarState and
     * setWhiteBarState; it is null until onViewCreated runs.
     */
    public CustomTitleBar titleBar;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // This field shadows the inherited titleBar; throughout this class super.titleBar means
        // the home bar and titleBar means this second bar.
        titleBar = (CustomTitleBar) view.findViewById(R.id.custom_title_bar_normal);
    }

    @Override
    public void resetChannelTitles() {
        //双层频道，无需调用
    }


    @Override
    public void setBarAlpha(float ratio) {
        super.setBarAlpha(ratio);
        // Threshold 0.5: a ratio of 0.6 hides the home bar and shows the second bar; INVISIBLE
        // keeps the home bar's space. A ratio of 0.5 or below does the reverse and takes the
        // second bar out of layout with GONE.
        if (ratio > 0.5) {
            super.titleBar.setVisibility(View.INVISIBLE);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            super.titleBar.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyCustomBackground() {
        super.applyCustomBackground();
        // ll_double_channel must exist inside the home bar's layout, or the setBackgroundResource
        // call below throws a NullPointerException.
        LinearLayout linearLayout = (LinearLayout) super.titleBar.findViewById(R.id.ll_double_channel);
        linearLayout.setBackgroundResource(R.drawable.home_magic_bg);
    }

    @Override
    public void setNormalBarState() {
        super.setNormalBarState();
        // Same bar swap as setBarAlpha uses above 0.5.
        super.titleBar.setVisibility(View.INVISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWhiteBarState() {
        super.setWhiteBarState();
        super.titleBar.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.GONE);
        // The white_p40 tint is set before the image swap; an ImageView keeps its color filter
        // across setImageResource, so the new icon is tinted too.
        int color = ContextCompat.getColor(context, R.color.white_p40);
        super.titleBar.searchIcon.setColorFilter(color);
        super.titleBar.searchIcon.setImageResource(R.mipmap.ic_yiwu_search_white);
    }

    /**
     * Builds both channel rows on one bar. It is called once per bar with the same channelList,
     * so each bar gets its own listeners and adapters.
     */
    public final void setupChannelBar(CustomTitleBar customTitleBar) {
        // The two RecyclerViews are looked up inside the given bar, so each bar gets its own pair
        // of rows.
        customTitleBar.singleChannelLayout.setVisibility(View.GONE);
        customTitleBar.findViewById(R.id.ll_double_channel).setVisibility(View.VISIBLE);
        // channelList comes from the parent and must already be filled, which handleChannelResult
        // ensures by calling super first.
        int size = channelList.size();
        List<ChannelBean> evenChannels = new ArrayList<>();
        List<ChannelBean> oddChannels = new ArrayList<>();
        // 分配到两行（偶数行 索引页 = 偶*2；奇数行索引页 = 奇*2+1）
        for (int i = 0; i < size; i++) {
            ChannelBean channelBean = channelList.get(i);
            // Example: channels [A, B, C, D, E] give an even row [A, C, E] and an odd row [B, D],
            // so page 3 (D) is odd-row index 1.
            if (i % 2 == 0) {
                evenChannels.add(channelBean);
            } else {
                oddChannels.add(channelBean);
            }
        }
        RecyclerView evenChannelRV = (RecyclerView) customTitleBar.findViewById(R.id.evenChannelRV);
        RecyclerView oddChannelRV = (RecyclerView) customTitleBar.findViewById(R.id.oddChannelRV);
        // Each layout change re-measures that row's item widths; once both totals are known,
        // padShorterRow pads the shorter row.
        evenChannelRV.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onEvenLayoutChange(evenChannelRV, oddChannelRV));
        oddChannelRV.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onOddLayoutChange(oddChannelRV, evenChannelRV));

        // 两行联动滚动，同步前先移除对方的监听，避免互相触发
        RecyclerView.OnScrollListener[] listeners = new RecyclerView.OnScrollListener[2];
        // The array lets each anonymous listener reach its partner once both exist. Only
        // horizontal movement is mirrored (dx != 0), and dy passes through unchanged.
        listeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                oddChannelRV.removeOnScrollListener(listeners[1]);
                if (dx != 0) oddChannelRV.scrollBy(dx, dy);
                oddChannelRV.addOnScrollListener(listeners[1]);
            }
        };
        listeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                evenChannelRV.removeOnScrollListener(listeners[0]);
                if (dx != 0) evenChannelRV.scrollBy(dx, dy);
                evenChannelRV.addOnScrollListener(listeners[0]);
            }
        };
        // Listeners are attached only after both array slots are filled, so neither callback sees
        // a null partner.
        evenChannelRV.addOnScrollListener(listeners[0]);
        oddChannelRV.addOnScrollListener(listeners[1]);

        // Each row gets a callback that centres a row index; the even and odd helpers differ only
        // in which row leads the offset sync.
        bindChannelRow(customTitleBar, true, evenChannelRV, evenChannels, pos -> scrollEvenToPosition(evenChannelRV, listeners, oddChannelRV, pos));
        bindChannelRow(customTitleBar, false, oddChannelRV, oddChannels, pos -> scrollOddToPosition(oddChannelRV, evenChannelRV, listeners, pos));

    }

    /**
     * 布置频道行（通用，适用于偶数/奇数行）
     */
    public final void bindChannelRow(CustomTitleBar customTitleBar, boolean isEven, RecyclerView recyclerView, List<ChannelBean> list, PositionCallback positionCallback) {
        // An empty row gets no layout manager, adapter or page listener and keeps its visibility;
        // with only one channel, the odd row is skipped.
        if (list == null || list.isEmpty()) return;
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        // currentPosition is the current page, and only the row whose parity matches it starts
        // with a selection. Example: page 5 is odd, so the odd row selects index 2 and the even
        // row selects -1, meaning none.
        boolean isMatchRow = (isEven && (currentPosition % 2 == 0)) || (!isEven && (currentPosition % 2 != 0));
        int selectedIndex = isMatchRow ? (currentPosition / 2) : -1;
        DoubleChannelAdapter adapter = new DoubleChannelAdapter(selectedIndex);
        // The second bar (titleBar) gets dark text and the home bar gets light text.
        if (customTitleBar == titleBar) {
            adapter.setTextColors(ContextCompat.getColor(context, R.color.black), ContextCompat.getColor(context, R.color.black_70));
        } else {
            adapter.setTextColors(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white_p70));
        }
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
        // The click position is within this row, and onChannelClick maps it back to a page index.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onChannelClick(isEven, baseQuickAdapter, view, position));
        // Every call adds one more page listener to viewPager; none is removed here.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selection update runs 10 ms later on viewPager's message queue, not inside
                // onPageSelected itself.
                viewPager.postDelayed(() -> updateSelection(isEven, position, adapter, positionCallback, recyclerView), 10);
            }

            public final void updateSelection(boolean isEven, int position, DoubleChannelAdapter adapter, PositionCallback positionCallback, RecyclerView recyclerView) {
                // A page belongs to this row only when the parities match; the other row clears to
                // -1, so at most one item is highlighted across a bar's two rows.
                boolean match = (isEven && position % 2 == 0) || (!isEven && position % 2 != 0);
                if (match) {
                    int rowIndex = position / 2;
                    adapter.setSelectedIndex(rowIndex);
                    // The header count is added because isItemCompletelyVisible works with layout
                    // positions. With visible positions 2..6 and a layout position of 6, the check
                    // fails and the row is scrolled.
                    if (positionCallback != null && !isItemCompletelyVisible(recyclerView, rowIndex + adapter.getHeaderLayoutCount())) {
                        positionCallback.onPosition(rowIndex);
                    }
                } else {
                    adapter.setSelectedIndex(-1);
                }
            }
        });
    }

    private void onEvenLayoutChange(RecyclerView evenChannelRV, RecyclerView oddChannelRV) {
        int w = getAllItemsWidth(evenItemWidths, evenChannelRV);
        // A zero total means the adapter or layout manager is not set yet; the stored total is
        // then left as it was.
        if (w == 0) return;
        evenTotalWidth = w;
        padShorterRow(evenChannelRV, oddChannelRV);
    }

    private void onOddLayoutChange(RecyclerView oddChannelRV, RecyclerView evenChannelRV) {
        int w = getAllItemsWidth(oddItemWidths, oddChannelRV);
        if (w == 0) return;
        oddTotalWidth = w;
        padShorterRow(evenChannelRV, oddChannelRV);
    }

    private void scrollEvenToPosition(RecyclerView evenChannelRV, RecyclerView.OnScrollListener[] listeners, RecyclerView oddChannelRV, int pos) {
        View target = getItemView(evenChannelRV, pos);
        LinearLayoutManager lm = (LinearLayoutManager) evenChannelRV.getLayoutManager();
        if (target == null || lm == null) return;
        int itemW = target.getMeasuredWidth();
        int rvW = evenChannelRV.getWidth();
        // The offset centres the item: a 360 px row and a 100 px item give (360 - 100) / 2 = 130,
        // so the item's left edge lands 130 px in.
        int offset = (rvW - itemW) / 2;
        lm.scrollToPositionWithOffset(pos + ((DoubleChannelAdapter) evenChannelRV.getAdapter()).getHeaderLayoutCount(), offset);
        // 60 ms later, both scroll listeners are detached while the odd row is shifted to match
        // the even row, so that scrollBy is not mirrored back; both listeners are then reattached.
        evenChannelRV.postDelayed(() -> {
            evenChannelRV.removeOnScrollListener(listeners[0]);
            oddChannelRV.removeOnScrollListener(listeners[1]);
            syncScrollOffsets(evenChannelRV, oddChannelRV, evenItemWidths, oddItemWidths);
            evenChannelRV.addOnScrollListener(listeners[0]);
            oddChannelRV.addOnScrollListener(listeners[1]);
        }, 60);
    }

    /**
     * Same as scrollEvenToPosition, but the odd row leads and the even row follows its offset.
     */
    private void scrollOddToPosition(RecyclerView oddChannelRV, RecyclerView evenChannelRV, RecyclerView.OnScrollListener[] listeners, int pos) {
        View target = getItemView(oddChannelRV, pos);
        LinearLayoutManager lm = (LinearLayoutManager) oddChannelRV.getLayoutManager();
        if (target == null || lm == null) return;
        int itemW = target.getMeasuredWidth();
        int rvW = oddChannelRV.getWidth();
        int offset = (rvW - itemW) / 2;
        lm.scrollToPositionWithOffset(pos + ((DoubleChannelAdapter) oddChannelRV.getAdapter()).getHeaderLayoutCount(), offset);
        oddChannelRV.postDelayed(() -> {
            evenChannelRV.removeOnScrollListener(listeners[0]);
            oddChannelRV.removeOnScrollListener(listeners[1]);
            syncScrollOffsets(oddChannelRV, evenChannelRV, oddItemWidths, evenItemWidths);
            evenChannelRV.addOnScrollListener(listeners[0]);
            oddChannelRV.addOnScrollListener(listeners[1]);
        }, 60);
    }

    public final void onChannelClick(boolean isEven, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Example: even-row position 2 opens page 4; odd-row position 2 opens page 5.
        int pageIndex = isEven ? position * 2 : position * 2 + 1;
        viewPager.setCurrentItem(pageIndex, true);
    }

    /**
     * Highlights one item by its index in the data list; a selectIndex of -1 highlights none.
     * selectedColor and normalColor must be set through setTextColors before binding, or they stay
     * 0.
     */
    public static class DoubleChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
        public int selectIndex;
        public int selectedColor;
        public int normalColor;

        public DoubleChannelAdapter(int selectIndex) {
            super(R.layout.item_channel);
            this.selectIndex = selectIndex;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ChannelBean channelBean) {
            // The index comes from indexOf, so it relies on ChannelBean.equals; items that compare
            // equal all get the first match's index.
            int i = getData().indexOf(channelBean);
            String name = channelBean.getName();
            TextView tvTitle = baseViewHolder.getView(R.id.channelName);
            tvTitle.setTextColor(selectIndex == i ? selectedColor : normalColor);
            if (selectIndex == i) {
                SpannableString spannableString = new SpannableString(name);
                // The selected name is drawn bold by a StyleSpan that covers the whole string.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvTitle.setText(spannableString);
            } else {
                tvTitle.setText(name);
            }
        }

        public void setTextColors(int selectedColor, int normalColor) {
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
        }

        public void setSelectedIndex(int index) {
            this.selectIndex = index;
            // Rebinds every item, so both the old and the new selection are redrawn.
            notifyDataSetChanged();
        }
    }


    /**
     * Receives a row index, not a page index, for the row to scroll to.
     */
    public interface PositionCallback {
        void onPosition(int pos);
    }

    /**
     * Shared by both bars' rows: whichever bar's row last reported a layout change overwrites
     * these values.
     */
    public int evenTotalWidth = 0;
    public int oddTotalWidth = 0;

    /**
     * Measured item widths in data order, filled by getAllItemsWidth and summed by
     * computeHorizontalScrollOffset.
     */
    public List<Integer> evenItemWidths = new ArrayList<>();
    public List<Integer> oddItemWidths = new ArrayList<>();

    /**
     * 获取RecyclerView的所有子View宽度，并存储到列表中
     *
     * @param widths       存储子View宽度的列表
     * @param recyclerView RecyclerView实例
     * @return 所有子view的宽度之和
     */
    public static int getAllItemsWidth(List<Integer> widths, RecyclerView recyclerView) {
        DoubleChannelAdapter adapter = (DoubleChannelAdapter) recyclerView.getAdapter();
        if (adapter == null) return 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return 0;
        // The list is cleared first, so it only ever holds the latest measurement.
        widths.clear();
        int totalWidth = 0;
        // Counts data items only; header spacers are left out, so the totals compare item content
        // alone.
        int itemCount = adapter.getData().size();
        for (int i = 0; i < itemCount; i++) {
            View itemView = getItemView(recyclerView, i);
            if (itemView != null) {
                int width = itemView.getMeasuredWidth();
                widths.add(width);
                totalWidth += width;
            }
        }
        return totalWidth;
    }

    /**
     * 获取指定位置的item view，不在屏幕上时临时创建、绑定并测量
     */
    public static View getItemView(RecyclerView recyclerView, int position) {
        DoubleChannelAdapter adapter = (DoubleChannelAdapter) recyclerView.getAdapter();
        if (adapter == null) return null;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return null;
        // Out-of-range positions give null; an item that is laid out on screen is returned as it
        // is.
        if (position < 0 || position >= adapter.getData().size()) return null;
        int layoutPos = position + adapter.getHeaderLayoutCount();
        View itemView = layoutManager.findViewByPosition(layoutPos);
        if (itemView != null) return itemView;
        // An off-screen item is measured from a holder created and bound here; it is not added to
        // the RecyclerView, so only its measured size is meaningful.
        BaseViewHolder viewHolder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(layoutPos));
        adapter.onBindViewHolder(viewHolder, layoutPos);
        // For off-screen items, the ll_container child is measured and returned, not the holder's
        // root view.
        View container = viewHolder.getView(R.id.ll_container);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
            container.setLayoutParams(lp);
        }
        int widthSpec;
        // MATCH_PARENT measures to the row width minus margins, WRAP_CONTENT lets the content
        // choose, and a fixed width is used exactly. Height is left unspecified because only width
        // is read.
        if (lp.width == RecyclerView.LayoutParams.MATCH_PARENT) {
            int availableW = recyclerView.getWidth() - lp.leftMargin - lp.rightMargin;
            widthSpec = View.MeasureSpec.makeMeasureSpec(availableW, View.MeasureSpec.EXACTLY);
        } else if (lp.width == RecyclerView.LayoutParams.WRAP_CONTENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(widthSpec, heightSpec);
        return container;
    }

    /**
     * 补齐短行，使两行对齐
     *
     * @param evenChannelRV 偶数行RecyclerView
     * @param oddChannelRV  奇数行RecyclerView
     */
    public final void padShorterRow(RecyclerView evenChannelRV, RecyclerView oddChannelRV) {
        // Waits until both rows report a width. Example: even 900 and odd 700 add a 200 px by 1 px
        // header spacer to the odd row.
        if (evenTotalWidth == 0 || oddTotalWidth == 0) return;
        if (evenTotalWidth > oddTotalWidth) {
            DoubleChannelAdapter adapter = (DoubleChannelAdapter) oddChannelRV.getAdapter();
            // No second spacer is added once the hasHeaderLayout() check holds.
            if (adapter == null || adapter.hasHeaderLayout()) return;
            View paddingView = new View(context);
            paddingView.setLayoutParams(new LinearLayout.LayoutParams(evenTotalWidth - oddTotalWidth, 1));
            adapter.addHeaderView(paddingView, 0, LinearLayout.HORIZONTAL);
        } else if (evenTotalWidth < oddTotalWidth) {
            // Mirror case: the even row is shorter, so it gets the spacer.
            DoubleChannelAdapter adapter = (DoubleChannelAdapter) evenChannelRV.getAdapter();
            if (adapter == null || adapter.hasHeaderLayout()) return;
            View paddingView = new View(context);
            paddingView.setLayoutParams(new LinearLayout.LayoutParams(oddTotalWidth - evenTotalWidth, 1));
            adapter.addHeaderView(paddingView, 0, LinearLayout.HORIZONTAL);
        }
    }

    public final void syncScrollOffsets(RecyclerView sourceList, RecyclerView targetList, List<Integer> sourceWidths, List<Integer> targetWidths) {
        int sourceOffset = computeHorizontalScrollOffset(sourceList, sourceWidths);
        int targetOffset = computeHorizontalScrollOffset(targetList, targetWidths);
        // Example: a source offset of 300 and a target offset of 250 give a delta of 50, so the
        // target scrolls forward 50 px to line up with the source.
        int delta = sourceOffset - targetOffset;
        targetList.scrollBy(delta, 0);
    }

    /**
     * Rebuilds the offset from the stored widths: the header width once the header has scrolled
     * off, plus the widths of data items before the first visible one, minus that view's left
     * edge.
     */
    public int computeHorizontalScrollOffset(RecyclerView recyclerView, List<Integer> widths) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return 0;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisibleItem);
        if (firstView == null) return 0;
        int totalOffset = 0;
        DoubleChannelAdapter adapter = (DoubleChannelAdapter) recyclerView.getAdapter();
        int headerCount = adapter == null ? 0 : adapter.getHeaderLayoutCount();
        // The header sits at layout position 0, so a first visible position above 0 means it is
        // off screen and its full width counts.
        if (headerCount > 0 && firstVisibleItem > 0 && adapter.getHeaderLayout() != null) {
            totalOffset += adapter.getHeaderLayout().getWidth();
        }
        // Example: a 200 px header, first visible position 3, and widths [80, 90, ...] add up to
        // 200 + 80 + 90 = 370; with a left edge of -30, the result is 400.
        for (int i = 0; i < firstVisibleItem - headerCount; i++) {
            totalOffset += widths.get(i);
        }
        totalOffset -= firstView.getLeft();
        return totalOffset;
    }

    @Override
    public void handleChannelResult(ChannelListResult data) {
        super.handleChannelResult(data);
        // The home bar is set up first, then the second bar; titleBar must already be set by
        // onViewCreated.
        setupChannelBar(super.titleBar);
        setupChannelBar(titleBar);
    }

    /**
     * Takes layout positions, headers included. Because the comparisons are strict, an item at the
     * first or last visible position counts as not completely visible.
     */
    public boolean isItemCompletelyVisible(RecyclerView recyclerView, int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return false;
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return position > firstVisibleItemPosition && position < lastVisibleItemPosition;
    }

    @Override
    public void applyTheme() {
        // The home bar gets the double-row layout, white icon tints, white hint text and the
        // white30 search background.
        super.titleBar.findViewById(R.id.ll_double_channel).setVisibility(View.VISIBLE);
        super.titleBar.singleChannelLayout.setVisibility(View.GONE);
        super.titleBar.leftIcon.setColorFilter(Color.WHITE);
        super.titleBar.leftExtraIcon.setColorFilter(Color.WHITE);
        super.titleBar.addIcon.setColorFilter(Color.WHITE);
        super.titleBar.toolIcon.setColorFilter(Color.WHITE);
        super.titleBar.rightExtraIcon.setColorFilter(Color.WHITE);
        super.titleBar.bindTopNav(appTheme, footIndex, this::onTopNavClick);
        Drawable drawable = ResourceUtils.getDrawable(context, R.drawable.shape_nav_top_search_bg_white30);
        super.titleBar.searchLayout.setBackground(drawable);
        super.titleBar.searchHint.setTextColor(Color.WHITE);
        super.titleBar.searchIcon.setImageResource(R.mipmap.main_icon_search_white);
        // Only the left padding becomes 11 dp; the right padding becomes 0, and top and bottom are
        // kept.
        super.titleBar.searchLayout.setPadding((int) DensityUtils.dp2px(context, 11.0F), super.titleBar.searchLayout.getPaddingTop(), 0, super.titleBar.searchLayout.getPaddingBottom());

        titleBar.singleChannelLayout.setVisibility(View.GONE);
        titleBar.bindTopNav(appTheme, footIndex, this::onTopNavClick);
        titleBar.searchLayout.setPadding((int) DensityUtils.dp2px(context, 11.0F), titleBar.searchLayout.getPaddingTop(), 0, titleBar.searchLayout.getPaddingBottom());
        titleBar.searchIcon.setImageResource(R.mipmap.main_icon_search);
        titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));
        // Ends in the white-bar state: the home bar is shown and the second bar is GONE until
        // setBarAlpha or setNormalBarState swaps them.
        setWhiteBarState();
    }
}
