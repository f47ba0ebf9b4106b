/*
 * Carousel view that picks a page adapter by style number and hands it to the base carousel,
 * together with an indicator colour pair of half-transparent white and the theme colour. The other
 * methods pass through to the base: item clicks, background colour, and pausing and resuming
 * auto-scroll. Once an original height is set, setPullOffset grows the view's height by the
 * pull-down distance.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselView3;

import java.util.List;

/**
 * 新闻轮播：按轮播样式选页面样式，指示器选中色为主题色，可暂停 / 继续自动轮播
 */
public class CommonCarouselView<T extends CarouselData> extends CarouselView3 {

    /**
     * Zero until setOriginalBannerHeight is called, which makes setPullOffset do nothing.
     */
    private int originalBannerHeight;

    public CommonCarouselView(Context context) {
        super(context);
    }

    public CommonCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 样式：1 圆角带标题，7 样式七，13 3:1 圆角图，其余图片加底部标题
     */
    public void setup(Context context, List<T> list, int style, int themeColor) {
        Carousel3Adapter<T> creator;
        switch (style) {
            case 1:
                creator = new CornerCarouselCreator<>(list);
                break;
            case 7:
                creator = new SevenCarouselCreator<>(list);
                break;
            case 13:
                creator = new CornerCarousel13Creator<>(list);
                break;
            default:
                creator = new NormalCarouselCreator<>(list);
                break;
        }
        // Alpha 0x80 makes the first colour half-transparent white.
        setIndicatorColors(Color.argb(0x80, 0xff, 0xff, 0xff), themeColor);
        setPages(creator);
    }

    /**
     * 颜色联动的轮播：页面同 setup，背景色由 setBannerColor 随当前页更新
     */
    public void initColorBanner(Context context, List<T> list, int style, int themeColor) {
        // Builds the pages exactly as setup does; background colour changes come only from later
        // setBannerColor calls.
        setup(context, list, style, themeColor);
    }

    public void setOnItemClickListener(com.dravator.carousel.OnItemClickListener<T> listener) {
        setItemClickListener(listener);
    }

    public void setBannerColor(int color) {
        setBackgroundColor(color);
    }

    public void pauseCarousel() {
        pauseAutoScroll();
    }

    public void resumeCarousel() {
        resumeAutoScroll();
    }

    /**
     * 重新计时，手动翻页后等满一个间隔再自动翻
     */
    public void resetAutoPlay() {
        pauseAutoScroll();
        resumeAutoScroll();
    }

    /**
     * 下拉刷新时轮播随下拉距离加高：原始高度由 setOriginalBannerHeight 给出，未给出时不变
     */
    public void setPullOffset(int offset) {
        if (originalBannerHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Negative offsets are clamped to 0, so the view never drops below its original
            // height; e.g. original 400 px with offset 60 gives 460 px, and offset -20 gives 400
            // px.
            lp.height = originalBannerHeight + Math.max(0, offset);
            // Setting the params again makes the view lay out with the new height.
            setLayoutParams(lp);
        }
    }

    public void setOriginalBannerHeight(int height) {
        originalBannerHeight = height;
    }
}
