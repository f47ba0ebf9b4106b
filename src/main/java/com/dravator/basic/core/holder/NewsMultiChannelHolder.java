/*
 * Binds a multi-channel card. The card's photo carousel items are split into pages of four and
 * shown in a CarouselView3. Its ViewPager2 adapter is created on the first bind and reused after
 * that, with only its data replaced. The "more" button opens the channel of whichever page is
 * showing when it is clicked. Page indicators are shown only when there is more than one page.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsMultiChannelDetailAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.carousel.CarouselView3;

import java.util.ArrayList;
import java.util.List;

/**
 * 多频道卡片
 */
public class NewsMultiChannelHolder extends NewsCardViewHolder {
    public NewsMultiChannelHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * 按每页4个卡片分组
     */
    private List<List<PhotoCarouselCardBean>> getCardBeanList(NewsItemBean bean) {
        // Builds pages of at most four items each. A null bean, a null card or a null or empty
        // list yields an empty list, never null. Example: 10 items give pages [0,4), [4,8) and
        // [8,10), which hold 4, 4 and 2 items.
        List<List<PhotoCarouselCardBean>> list = new ArrayList<>();
        if (bean != null) {
            StyleCardBean card = bean.getStyleCardBean();
            if (card != null) {
                List<PhotoCarouselCardBean> beanList = card.getPhotoCarouselCardBeans();
                if (beanList != null && !beanList.isEmpty()) {
                    int size = beanList.size();
                    int startIndex = 0;
                    while (startIndex < size) {
                        int endIndex = Math.min(startIndex + 4, size);
                        // subList returns a view backed by the source list, so each page is copied
                        // into its own ArrayList and stays independent of that list.
                        list.add(new ArrayList<>(beanList.subList(startIndex, endIndex)));
                        startIndex += 4;
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean bean, int position) {
        super.bindData(baseViewHolder, bean, position);
        CarouselView3 carouselView = baseViewHolder.getView(R.id.cl_viewPage);
        List<List<PhotoCarouselCardBean>> newBeans = getCardBeanList(bean);
        ViewPager2 viewPager2 = carouselView.findViewById(R.id.viewPager2_carousel);

        NewsMultiChannelDetailAdapter adapter;
        // A recycled holder's pager keeps its adapter. Only the first bind creates one and
        // installs it through setPages.
        RecyclerView.Adapter<?> odlAdapter = viewPager2.getAdapter();
        if (odlAdapter == null) {
            adapter = new NewsMultiChannelDetailAdapter(newBeans);
            carouselView.setPages(adapter);
        } else {
            // The cast expects any adapter already on this pager to be a
            // NewsMultiChannelDetailAdapter. After its data is swapped, the pager returns to page
            // 0 so it does not stay on a page number taken from the previous item.
            adapter = (NewsMultiChannelDetailAdapter) odlAdapter;
            adapter.setData(newBeans);
            // 切换到首页
            viewPager2.setCurrentItem(0);
        }
        // This copy is effectively final so the lambda can capture it. The listener reads the
        // pager's current item when clicked, not when bound.
        NewsMultiChannelDetailAdapter finalAdapter = adapter;
        baseViewHolder.getView(R.id.fl_more).setOnClickListener(v -> {
            // 打开当前频道
            finalAdapter.openChannel(carouselView.getContext(), viewPager2.getCurrentItem());
        });
        // Indicators need two or more pages, which means more than four items. Their colors come
        // from a fixed color resource and the app theme color.
        if (newBeans.size() > 1) {
            carouselView.setIndicatorsVisibility(View.VISIBLE);
            carouselView.setIndicatorColors(
                    ContextCompat.getColor(carouselView.getContext(), R.color.black_p20),
                    AppThemeInstance.getInstance().getThemeColor2());
        } else {
            carouselView.setIndicatorsVisibility(View.GONE);
        }
    }
}
