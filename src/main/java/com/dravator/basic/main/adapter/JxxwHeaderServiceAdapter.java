/*
 * Renders a header row of service channels in one of two ways. Layout type 0 splits the channels
 * into pages of five shown in a ViewPager2, with an image-dot indicator when there is more than
 * one page. Layout type 1 adds a five-column grid of all channels to the row instead. Clicks in
 * the grid open the tapped channel through NavigationHelper.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.JxxwHeaderChildAdapter;
import com.dravator.basic.core.adapter.SGYZxshqAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CommonNavigator2;
import com.dravator.basic.main.widget.ItemViewPage2;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.filepicker.NavigationHelper;
import app.filepicker.IndicatorBinder;

public class JxxwHeaderServiceAdapter extends BaseQuickAdapter<ChannelHeaderData, XYBaseViewHolder> {
    /**
     * Fixed at construction; groupChannels and convert both branch on it, so they always agree.
     */
    public int layoutType = 0;

    public JxxwHeaderServiceAdapter() {
        super(R.layout.layout_middle_nav_viewpager);
    }

    public JxxwHeaderServiceAdapter(int layoutType) {
        super(R.layout.layout_middle_nav_viewpager);
        this.layoutType = layoutType;
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelHeaderData item) {
        // The header item carries its channels as untyped data, cast here to a channel list.
        List<ChannelBean> dataList = (List<ChannelBean>) item.getItemData();

        ViewPager2 viewPager2 = (ViewPager2) helper.findViewById(R.id.viewPager2_channel);
        MagicIndicator indicator = (MagicIndicator) helper.findViewById(R.id.indicator);

        // For example, 12 channels in type 0 become pages of 5, 5 and 2.
        List<List<ChannelBean>> tabChannelBeanList = groupChannels(dataList);

        // Layout type 1 shows all channels in a single grid instead of paged rows
        if (layoutType == 1) {
            viewPager2.setVisibility(View.GONE);
            // A grid added by an earlier bind of this row is removed before the new one is added.
            View oldGrid = helper.itemView.findViewWithTag("channel_grid");
            if (oldGrid != null) {
                ((ViewGroup) helper.itemView).removeView(oldGrid);
            }
            RecyclerView recyclerView = new RecyclerView(helper.itemView.getContext());
            // The tag is what lets the next bind find and remove this grid.
            recyclerView.setTag("channel_grid");
            // A fixed five columns; the two 5s here and in the decoration must stay equal for the
            // spacing to line up.
            recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 5));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 22, true));
            // Nested scrolling is off so the grid scrolls with the outer list instead of on its
            // own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new SGYZxshqAdapter(dataList));
            ((ViewGroup) helper.itemView).addView(recyclerView);
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
            if (quickAdapter != null) {
                // The click listener is set on the SGYZxshqAdapter instance just created, so each
                // rebind wires its own grid.
                quickAdapter.setOnItemClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
            }
        } else {
            viewPager2.setVisibility(View.VISIBLE);
            viewPager2.setOffscreenPageLimit(5);
            // Child 0 of a ViewPager2 is its internal RecyclerView; nested scrolling is off so
            // vertical drags pass to the outer list.
            viewPager2.getChildAt(0).setNestedScrollingEnabled(false);
            // On first bind the pager gets a new child adapter; later binds of a recycled row
            // replace its pages via setList.
            if (viewPager2.getAdapter() == null) {
                viewPager2.setAdapter(new JxxwHeaderChildAdapter(tabChannelBeanList));
            } else {
                JxxwHeaderChildAdapter adapter = (JxxwHeaderChildAdapter) viewPager2.getAdapter();
                adapter.setList(tabChannelBeanList);
            }
            viewPager2.setVisibility(View.VISIBLE);

            // A single page, or none when the channel list is empty, needs no dots, so the
            // indicator is hidden.
            if (tabChannelBeanList.size() > 1) {
                indicator.setVisibility(View.VISIBLE);

                CommonNavigator2 commonNavigator2 = createNavigator(tabChannelBeanList.size());
                commonNavigator2.setTabSpacing(SizeUtils.dp2px(3.0F));
                indicator.setNavigator(commonNavigator2);
                // The indicator is set to page 0 before binding, so a recycled row does not keep
                // an old selection.
                indicator.onPageSelected(0);
                IndicatorBinder.bind(indicator, viewPager2);
            } else {
                indicator.setVisibility(View.GONE);
            }
            ItemViewPage2 itemViewPage2 = (ItemViewPage2) helper.findViewById(R.id.item_viewpage2);
            // Auto scrolling starts on each bind of a paged row.
            itemViewPage2.startAutoScroll();
        }

    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelBean item = (ChannelBean) adapter.getItem(position);
        // A null item from getItem is ignored.
        if (item != null) {
            NavigationHelper.openChannel(getContext(), item);
        }
    }

    // Splits the channels into pages of five, or one page holding all for layout type 1
    public final List<List<ChannelBean>> groupChannels(List<ChannelBean> dataList) {
        // With an empty dataList, type 0 returns an empty list and type 1 returns one empty page.
        List<List<ChannelBean>> tabChannelBeanList = new ArrayList<>();
        List<ChannelBean> tempTabDataList = new ArrayList<>();

        if (layoutType == 1) {
            tabChannelBeanList.add(new ArrayList<>(dataList));
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                // A new page starts at indices 0, 5, 10 and so on; later items join the page last
                // started.
                if (i % 5 == 0) {
                    tempTabDataList = new ArrayList<>();
                    tabChannelBeanList.add(tempTabDataList);
                }
                tempTabDataList.add(dataList.get(i));
            }
        }
        return tabChannelBeanList;
    }

    @NonNull
    public final CommonNavigator2 createNavigator(final int count) {
        // Builds a navigator with one image title per page and no line indicator.
        CommonNavigator2 commonNavigator = new CommonNavigator2(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no sliding indicator is drawn; selection is shown only by
                // swapping the title images.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                final ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                commonPagerTitleView.setContentView(imageView);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Unselected pages show the short dot drawable; the selected page shows
                        // the wider one.
                        imageView.setImageResource(R.drawable.indicator_h_3_w_3_00ca9e);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        imageView.setImageResource(R.drawable.indicator_h_3_w_6_00ca9e);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

        });
        return commonNavigator;
    }
}
