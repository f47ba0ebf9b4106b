/*
 * Binds a multi-channel grid card with an optional photo carousel placed either above or below the
 * grid. It builds on the styled card title binding of its parent class. bindData runs the parent
 * binding, then the carousel, then sets the image stroke color. One MultiChannelPhotoAdapter is
 * kept per holder and reused for whichever carousel view is shown, and its ratio and data are
 * refreshed on each bind. Integer payloads for child state, refresh or update are forwarded to
 * every page of the ViewPager2 adapter.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiChannelPhotoAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 新闻列表：多频道宫格
 */
public class NewsMultiChannelV2BaseHolder extends NewsStyleCardTitleHolder {

    /**
     * Created on the first bind that has a non-empty carousel list, then reused. Its click
     * listener is set only at creation, so it uses the context of the carousel view from that
     * first bind.
     */
    private MultiChannelPhotoAdapter carouselAdapter;

    public NewsMultiChannelV2BaseHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    // 隐藏更多入口
    @Override
    public boolean isHideMore(StyleCardBean bean) {
        // The bean is ignored, so every card of this type hides the entry.
        return true;
    }

    public void bindMultiChannel(@NonNull XYBaseViewHolder viewHolder, NewsItemBean newsItemBean) {
        RCImageView photoIv = viewHolder.getView(R.id.iv_image);
        // When the inherited isPzh flag is true, the stroke color is 0, which as an ARGB int is
        // fully transparent.
        photoIv.setStrokeColor(isPzh ? 0
                : ContextCompat.getColor(viewHolder.getContext(), R.color.color_e5));
    }

    private void bindCarousel(@NonNull XYBaseViewHolder viewHolder, NewsItemBean newsItemBean) {
        StyleCardBean cardBean = newsItemBean.getStyleCardBean();
        // With no card, this returns before either carousel view is touched, so both keep their
        // current visibility.
        if (cardBean == null) {
            return;
        }
        OnScreenCarouselView cvTop = viewHolder.getView(R.id.cv_photo_top);
        OnScreenCarouselView cvBottom = viewHolder.getView(R.id.cv_photo_bottom);
        // Only showCarousel 1 enables the carousel. carouselPosition 1 places it at the top and
        // any other value at the bottom, and the unused view is hidden.
        if (cardBean.getShowCarousel() == 1) {
            // 显示轮播图
            if (cardBean.getCarouselPosition() == 1) {
                // 轮播图顶部 底部不显示
                cvTop.setVisibility(View.VISIBLE);
                cvBottom.setVisibility(View.GONE);
                // 顶部轮播图 绑定数据
                bindCarouselView(cvTop, cardBean);
                // The cast requires the parent layout to supply margin layout params. A card that
                // shows a title sits flush, and a card without one gets list_item_margin of top
                // spacing.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cvTop.getLayoutParams();
                if (cardBean.getIsShowTitle() == 1) {
                    lp.topMargin = 0;
                } else {
                    lp.topMargin = viewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
                }
                // Reassigning the params makes the changed margin take effect.
                cvTop.setLayoutParams(lp);
            } else {
                // 显示 底部轮播图 顶部隐藏
                cvTop.setVisibility(View.GONE);
                cvBottom.setVisibility(View.VISIBLE);
                bindCarouselView(cvBottom, cardBean);
            }
        } else {
            // 轮播图隐藏
            cvTop.setVisibility(View.GONE);
            cvBottom.setVisibility(View.GONE);
        }
    }


    private void bindCarouselView(OnScreenCarouselView carouselView, StyleCardBean cardBean) {
        // Auto scroll is paused first so it stays stopped for an empty or single-item list. Only
        // the multi-item branch resumes it.
        carouselView.pauseAutoScroll();
        List<PhotoCarouselCardBean> carouselList = cardBean.getCarouselList();
        if (carouselList == null || carouselList.isEmpty()) {
            // A null or empty list hides this view, even though bindCarousel has just made it
            // visible.
            carouselView.setVisibility(View.GONE);
        } else {
            if (carouselAdapter == null) {
                // The ratio is passed here and again through setRatioIndex on every bind, so a
                // reused adapter picks up the current card's ratio.
                carouselAdapter = new MultiChannelPhotoAdapter(carouselList, cardBean.getPicRatio());
                carouselAdapter.setOnItemClickListener((photoBean, pos) -> {
                    NavigationHelper.openCarouselItem(carouselView.getContext(), photoBean);
                });
            }
            carouselAdapter.setRatioIndex(cardBean.getPicRatio());
            carouselAdapter.setData(carouselList);
            carouselView.setPages(carouselAdapter);
            // 多个轮播时循环并显示指示器
            if (carouselList.size() > 1) {
                carouselView.resumeAutoScroll();
                carouselView.setInfinite(true);
                carouselView.setIndicatorsVisibility(View.VISIBLE);
            } else {
                carouselView.setInfinite(false);
                carouselView.setIndicatorsVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean bean, int position) {
        // The parent binding runs first, and the carousel and stroke color are applied over it.
        super.bindData(baseViewHolder, bean, position);
        bindCarousel(baseViewHolder, bean);
        bindMultiChannel(baseViewHolder, bean);
    }

    @Override
    public void bindDataPayloads(@NonNull XYBaseViewHolder baseViewHolder,
                                 NewsItemBean bean,
                                 int position, List<Object> payloads) {
        super.bindDataPayloads(baseViewHolder, bean, position, payloads);
        // Only Integer payloads that match one of the three child codes are acted on. Each match
        // notifies every page of the pager's adapter with that same payload so the pages can
        // update in part. Nothing happens while the pager has no adapter.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Integer intPayload = (Integer) payload;
                    if (intPayload == NewsListAdapter.PAYLOAD_CHILD_STATE ||
                            intPayload == NewsListAdapter.PAYLOAD_CHILD_REFRESH ||
                            intPayload == NewsListAdapter.PAYLOAD_CHILD_UPDATE) {
                        ViewPager2 viewPager2 = baseViewHolder.getView(R.id.viewPager2);
                        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                        }
                    }
                }
            }
        }
    }
}
