/*
 * Binds a style card's photo list into a carousel that shows three pages side by side: the current
 * page at double width, then two single-width pages. Lists of one or two photos are padded by
 * repeating entries so the infinite carousel has enough pages to fill the row. bindData points the
 * ViewPager2's inner RecyclerView so it draws outside its bounds, keeps two offscreen pages, and
 * installs a page transformer. The transformer slots each page by its position and calls
 * changeWidth, which resizes the page's container and root and animates only the page that becomes
 * current, tracking the running animators per root view.
 */
package com.dravator.basic.core.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.carousel.CarouselWindowCreator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.filepicker.NavigationHelper;

public class CarouselWindowStyleCardHolder extends BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Running width animators keyed by page root view, shared by every transformPage call; weak
     * keys let discarded page views drop out, and an entry is removed when its animation ends if
     * it is still the one stored.
     */
    private final Map<View, ValueAnimator> widthAnimators = new WeakHashMap<>();

    public CarouselWindowStyleCardHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        StyleCardBean styleCardBean = item.getStyleCardBean();
        if (styleCardBean == null) {
            return;
        }
        List<PhotoCarouselCardBean> list = styleCardBean.getPhotoCarouselCardBeans();
        // Pads the bean's own list in place: one photo [a] becomes [a, a, a], two photos [a, b]
        // become [a, b, a, b]; a later bind of the same bean sees size 3 or 4 and adds nothing.
        int size = list == null ? 0 : list.size();
        if (size == 1) {
            list.add(list.get(0));
            list.add(list.get(0));
        } else if (size == 2) {
            list.add(list.get(0));
            list.add(list.get(1));
        }

        Context context = holder.getContext();
        CarouselView3 carouselView3 = holder.getView(R.id.carousel);
        carouselView3.reset();
        // Titles are shown only when the card's flag equals 1.
        CarouselWindowCreator creator = new CarouselWindowCreator<>(list, styleCardBean.getIsShowTitle() == 1);
        creator.setOnItemClickListener((OnItemClickListener<PhotoCarouselCardBean>) (bean, pos) -> {
            // The clicked card is looked up through the creator by page position rather than taken
            // from the listener's bean argument.
            PhotoCarouselCardBean carouselCardBean = (PhotoCarouselCardBean) creator.getItem(pos);
            NavigationHelper.openCarouselItem(context, carouselCardBean);
        });
        carouselView3.setPages(creator);
        // Infinite looping is enabled only when there is at least one photo; an empty or null list
        // also hides the whole carousel below.
        carouselView3.setInfinite(size > 0);
        ViewPager2 viewPager2 = carouselView3.findViewById(R.id.viewPager2_carousel);
        // ViewPager2 holds its pages in a RecyclerView as its first child, which is reached here
        // to change clipping and padding.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        recyclerView.setClipToPadding(false); //此设置和下面的RecyclerView.setClipChildren一起才能设置显示左右两边的item，即关闭滑动边界剪辑限制
        recyclerView.setClipChildren(false);
        recyclerView.setPadding(0, 0, 0, 0);
        //一次性初始化左右2个，方面后面一直左右切换位置
        viewPager2.setOffscreenPageLimit(2);
        // A new transformer is made on every bind, so it picks up the current screen width and
        // margin.
        viewPager2.setPageTransformer(new CarouselPageTransformer(context));
        carouselView3.setVisibility(size <= 0 ? View.GONE : View.VISIBLE);
    }

    public class CarouselPageTransformer implements ViewPager2.PageTransformer {
        public int screenWidth;
        public Context context;
        /**
         * Gap between neighbouring pages, in pixels.
         */
        public float spacing = DensityUtils.dp2px(5.0F);
        public float margin;
        public float itemWidth;

        public CarouselPageTransformer(Context context) {
            this.context = context;
            screenWidth = DensityUtils.getScreenWidth(context);
            margin = context.getResources().getDimension(R.dimen.list_item_margin);
            // The row holds one double-width page and two single-width pages with two gaps inside
            // the side margins, so it is split into four units; for a 1080 px screen, 30 px margin
            // and 15 px gap, (1080 - 60 - 30) / 4 = 247.5, giving a current page of 494 px after
            // the int cast.
            itemWidth = (screenWidth - margin * 2 - spacing * 2) / 4;
        }


        @Override
        public void transformPage(@NonNull View page, float position) {
            float x;
            View viewRoot = page.findViewById(R.id.rl_container);
            View viewContainer = page.findViewById(R.id.fl_container);
            View ivMore = page.findViewById(R.id.iv_more);
            // Hidden first so that only the page in the left slot ends up showing the icon.
            ivMore.setVisibility(View.GONE);
            // Pages further than one to the left or two to the right are parked at the screen's
            // right edge, out of view.
            if (position < -1 || position > 2) {
                x = screenWidth;
            } else if (position >= -1 && position <= 0) {
                x = margin + 0;
                changeWidth(true, viewRoot, viewContainer, ((int) itemWidth) * 2);
                viewContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_window_select));
                ivMore.setVisibility(View.VISIBLE);
            } else if (position > 0 && position <= 1) {
                // Second slot starts after the double-width page and one gap; with the numbers
                // above, 30 + 495 + 15 = 540.
                x = margin + itemWidth * 2 + spacing;
                viewContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_window_unselect));
                changeWidth(false, viewRoot, viewContainer, ((int) itemWidth));
            } else if (position > 1) {
                // Third slot adds one more unit and gap; with the numbers above, 540 + 247.5 + 15
                // = 802.5.
                x = margin + itemWidth * 2 + spacing + itemWidth + spacing;
                viewContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_window_unselect));
                changeWidth(false, viewRoot, viewContainer, ((int) itemWidth));
            } else {
                x = screenWidth;
                changeWidth(false, viewRoot, viewContainer, ((int) itemWidth));
            }

            page.setPivotX(0f);
            // 使用平移，修改mTranslationX
            page.setTranslationX(x - page.getLeft());
        }
    }

    /**
     * Sets the inner container to width w at once, then moves the root to w either instantly or
     * over 200 ms; anim is true only for the page in the current slot.
     */
    private void changeWidth(boolean anim, View root, View target, int w) {
        int currentW = root.getWidth();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int oldTargetW = params.width;
        ValueAnimator running = widthAnimators.get(root);
        // transformPage runs on every scroll frame, so an animation already heading to the same
        // width is left running instead of being restarted.
        if (anim && running != null && running.isRunning() && oldTargetW == w) {
            return;
        }
        if (running != null) {
            // Cancelling also fires onAnimationEnd, which removes the old entry before the new
            // animator is stored below.
            running.cancel();
        }
        params.width = w;
        target.setLayoutParams(params);

        if (anim) {
            // Starts from the root's laid-out width, not its layout params, so a page grows
            // smoothly from, for example, 247 px to 494 px.
            ValueAnimator animator = ValueAnimator.ofInt(currentW, w).setDuration(200);
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams params1 = root.getLayoutParams();
                params1.width = (int) animation.getAnimatedValue();
                root.setLayoutParams(params1);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The identity check stops a finished or cancelled older animator from
                    // removing a newer one stored for the same root.
                    if (widthAnimators.get(root) == animation) {
                        widthAnimators.remove(root);
                    }
                }
            });
            widthAnimators.put(root, animator);
            animator.start();
        } else {
            ViewGroup.LayoutParams params2 = root.getLayoutParams();
            params2.width = w;
            root.setLayoutParams(params2);
        }
    }

}
