/*
 * Binds a combined photo card: a carousel on the left and two fixed tiles on the right, all filled
 * from one list of PhotoCarouselCardBean. The list is split so the last two beans go to the tiles
 * and the rest become carousel pages, with fallbacks for one or two items. Taps on tiles or pages
 * open the matching bean. A null card bean returns early, and an empty list hides the whole
 * container.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.carousel.CarouselCombinationCreator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.Collections;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 图片轮播组合样式卡片
 */
public class CarouselCombinationStyleCardHolder extends BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {
    public CarouselCombinationStyleCardHolder(NewsListAdapter listAdapter) {
        super(listAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        StyleCardBean styleCardBean = item.getStyleCardBean();
        if (styleCardBean == null) {
            // Returns before touching any view, so the container's visibility is left as it
            // already was.
            return;
        }
        List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans != null && !photoCarouselCardBeans.isEmpty()) {
            View view = helper.getView(R.id.cl_container);
            view.setVisibility(View.VISIBLE);
            int size = photoCarouselCardBeans.size();
            Context context = helper.getContext();
            //右侧两个
            PhotoCarouselCardBean right1 = size >= 3 ? photoCarouselCardBeans.get(size - 2) : size == 2 ? photoCarouselCardBeans.get(1) : new PhotoCarouselCardBean();
            PhotoCarouselCardBean right2 = size >= 3 ? photoCarouselCardBeans.get(size - 1) : new PhotoCarouselCardBean();
            ImageView ivRight1 = helper.getImageView(R.id.iv_right_top);
            ImageView ivRight2 = helper.getImageView(R.id.iv_right_bottom);
            // Each listener captures the bean chosen in this bind, including an empty placeholder
            // bean when the list is short.
            ivRight1.setOnClickListener(v -> NavigationHelper.openCarouselItem(context, right1));
            ivRight2.setOnClickListener(v -> NavigationHelper.openCarouselItem(context, right2));
            // With 1 or 2 items the first one is the single carousel page, a second one goes to the
            // top tile and the remaining tiles get empty beans. subList is a view over the response list, not a copy.
            List<PhotoCarouselCardBean> photoCarouselCardBeanList = size >= 3 ? photoCarouselCardBeans.subList(0, size - 2) : Collections.singletonList(photoCarouselCardBeans.get(0));
            // The tiles load each bean's small cover with a 0.2 thumbnail factor, using the
            // empty-image drawable as the placeholder.
            ImageLoader2.loadThumbnailImage(context, ivRight1, 0.2f, right1.getCoverImg_s(), R.drawable.vc_default_image_empty);
            ImageLoader2.loadThumbnailImage(context, ivRight2, 0.2f, right2.getCoverImg_s(), R.drawable.vc_default_image_empty);
            //轮播图
            CarouselView3 carousel = helper.itemView.findViewById(R.id.carousel);
            //先清空轮播指示器
            carousel.clearIndicators();
            // A new creator is built on every bind, so pages always match the current list.
            final CarouselCombinationCreator creator = new CarouselCombinationCreator<>(photoCarouselCardBeanList);
            // The clicked bean is fetched from the creator by position instead of using the
            // callback's bean argument.
            creator.setOnItemClickListener((OnItemClickListener<PhotoCarouselCardBean>) (bean, position1) -> NavigationHelper.openCarouselItem(context, (PhotoCarouselCardBean) creator.getItem(position1)));
            carousel.setPages(creator);
            // A single page shows no indicators and does not loop. For example, a list of 3 yields
            // one page, so looping is turned off.
            carousel.setIndicatorsVisibility(photoCarouselCardBeanList.size() > 1 ? View.VISIBLE : View.GONE);
            carousel.setInfinite(photoCarouselCardBeanList.size() > 1);
        } else {
            View view = helper.getView(R.id.cl_container);
            view.setVisibility(View.GONE);
        }
    }

}
