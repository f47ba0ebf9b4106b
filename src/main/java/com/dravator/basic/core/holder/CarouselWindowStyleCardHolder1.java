/*
 * Binds a style card's photo list into a banner list view, padding one- or two-photo lists by
 * repeating entries before handing them over with the card's show-title flag.
 */
package com.dravator.basic.core.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.banner.window.BannerRecycler;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

public class CarouselWindowStyleCardHolder1 extends BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable slideTask;
    /**
     * Banner from the most recent bind; each bind replaces it.
     */
    private BannerRecycler rvBanner;

    public CarouselWindowStyleCardHolder1(NewsListAdapter adapter) {
        super(adapter);
    }
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        StyleCardBean styleCardBean = item.getStyleCardBean();
        if (styleCardBean == null) {
            return;
        }
        List<PhotoCarouselCardBean> list = styleCardBean.getPhotoCarouselCardBeans();
        int size = list == null ? 0 : list.size();
        // Mutates the bean's list: [a] becomes [a, a, a] and [a, b] becomes [a, b, a, b]; later
        // binds of the same bean add nothing.
        if (size == 1) {
            list.add(list.get(0));
            list.add(list.get(0));
        } else if (size == 2) {
            list.add(list.get(0));
            list.add(list.get(1));
        }
        View container = holder.itemView.findViewById(R.id.rv_banner);
        rvBanner = (BannerRecycler) container;
        // Titles are shown only when the card's flag equals 1.
        rvBanner.setData(list, styleCardBean.getIsShowTitle() == 1);
    }


}
