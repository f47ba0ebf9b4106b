/*
 * Shows photo paths in a swipeable pager of zoomable image views, with an animated entry, a
 * slide-to-close gesture and a save button. loadPhotos copies the paths, appends one empty entry
 * and builds one TouchImageView per entry; loadPhotosWithTransition also derives the scaled image
 * size and the start offset that initView animates from, so it only takes effect when called
 * before the view is created. initView starts the vertical slide and fades the host window
 * background with it, and afterViewInit builds the adapter from whatever was loaded and jumps to
 * currentPosition; later loads push data into that adapter. Page changes and the slide-close alpha
 * reach the host through PagerSelectListener.
 */
package com.drabetro.cloud.interact;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.drabetro.cloud.base.ActivityUtils;
import com.drabetro.cloud.base.AppImageUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.utils.ScreenUtils;
import com.drabetro.cloud.widget.FooterViewPager;
import com.drabetro.cloud.widget.SlideCloseLayout;
import com.drabetro.cloud.widget.TouchImageView;
import com.drabetro.timedg.R;
import com.cmstopcloud.librarys.utils.BgTool;
import com.cmstopcloud.librarys.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Detail pic preview fragment.
 */
public class DetailPicPreviewFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener {

    private FooterViewPager viewPager;
    private TextView saveButton;
    /**
     * Index of the shown page, set by the load methods and onPageSelected; read by the host on
     * delete and by savePhoto.
     */
    private int currentPosition = 0;
    /**
     * Own copy of the paths plus one trailing empty entry, so its size is the photo count plus 1.
     */
    private List<String> photoPaths;
    private int originLeft;
    /**
     * Source top scaled to the screen width; the start point for translateOffset.
     */
    private int originTop;
    /**
     * targetHeight and targetWidth: each photo view spans the screen width, with height scaled by
     * the same ratio as the source.
     */
    private int targetHeight;
    private int targetWidth;
    private int screenWidth;
    private int screenHeight;
    private SlideCloseLayout slideCloseLayout;
    /**
     * Starting translationY of the entry animation in pixels; 0 means no slide and a fully opaque
     * background.
     */
    private int translateOffset;
    /**
     * Parallel to photoPaths, including a view for the trailing empty entry.
     */
    private List<TouchImageView> photoViews;
    private DetailPicPreviewViewPagerAdapter pagerAdapter;
    private PagerSelectListener pagerSelectListener;

    /**
     * Sets pager select listener.
     *
     * @param onPagerSelectListener the on pager select listener
     */
    public void setPagerSelectListener(PagerSelectListener onPagerSelectListener) {
        pagerSelectListener = onPagerSelectListener;
    }

    /**
     * 滑动时的回调事件
     */
    public interface PagerSelectListener {
        /**
         * On pager selected.
         *
         * @param position    the position
         * @param contentList the content list
         */
        void onPagerSelected(int position, List<String> contentList);

        /**
         * Set top bar visible.
         *
         * @param visible is set top bar visible.
         */
        void setTopBarVisible(boolean visible);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_save_bottom:
                savePhoto();
                break;
        }
    }

    /**
     * Load photos.
     *
     * @param photoPaths the photo paths
     * @param context    the context
     */
    public void loadPhotos(List<String> photoPaths, Context context) {
        // A null list becomes empty, so after padding the pager has a single empty page.
        if (photoPaths == null) {
            photoPaths = new ArrayList<String>();
        }

        this.photoPaths = new ArrayList<String>(photoPaths);

        //增加一个空数据，实现无边界滑动
        this.photoPaths.add("");

        // Views are created anew on each call, so they always match the path list.
        photoViews = new ArrayList<TouchImageView>();

        for (int i = 0; i < this.photoPaths.size(); i++) {
            // Each view starts on the placeholder drawable.
            TouchImageView photoView = new TouchImageView(context);
            ViewPager.LayoutParams viewParams = new ViewPager.LayoutParams();
            viewParams.width = targetWidth;
            viewParams.height = targetHeight;
            photoView.setImageResource(R.drawable.loading_top_default_bg);
            photoView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {

                @Override
                public void onMove() {
                    // Checked on every move: a zoomed image locks the slide-to-close layout and an
                    // unzoomed one unlocks it.
                    if (photoView.isZoomed()) {
                        slideCloseLayout.lockScroll();
                    } else {
                        slideCloseLayout.unlockScroll();
                    }
                }
            });

            photoViews.add(photoView);
        }
        // Before afterViewInit there is no adapter; the lists are picked up there instead.
        if (pagerAdapter != null) {
            pagerAdapter.setData(this.photoPaths, photoViews);
        }
    }

    /**
     * Load photos at.
     *
     * @param photoPaths the photos paths
     * @param position   the position
     * @param context    the context
     */
    public void loadPhotosAt(List<String> photoPaths, int position,
                             Context context) {
        // Stored before loading so afterViewInit can apply it if the pager does not exist yet.
        currentPosition = position;
        loadPhotos(photoPaths, context);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Load photos with transition.
     *
     * @param photoPaths the photos paths
     * @param position   the position
     * @param left       the left
     * @param top        the listview item top
     * @param width      the img width
     * @param height     the img height
     * @param context    the context
     */
    public void loadPhotosWithTransition(List<String> photoPaths, int position, int left, int top, int width, int height, int titleHeight, int distance, Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);

        currentPosition = position;
        originLeft = left;

        // Scales the source rectangle to screen width, e.g. screen 1080, width 360, top 200,
        // height 240 gives originTop 600 and targetHeight 720. A zero width keeps the previous
        // values, 0 on a fresh fragment.
        if (width != 0) {
            originTop = screenWidth * top / width;
            targetHeight = screenWidth * height / width;
        }
        targetWidth = screenWidth;
        // Top gap that centres the image below the status and title bars; e.g. screen 1920,
        // targetHeight 720, status 60, title 120 gives 510, so with distance 0 the offset is 600 -
        // 510 = 90.
        int challenge = (screenHeight - targetHeight - ActivityUtils.getStatusBarHeight(context) - titleHeight) / 2;
        translateOffset = originTop - distance - challenge;

        loadPhotos(photoPaths, context);
        // The pager is null before initView; afterViewInit then applies currentPosition.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picpre;
    }

    /**
     * Init data.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Init view.
     *
     * @param view the view
     */
    @Override
    protected void initView(View view) {
        slideCloseLayout = ((SlideCloseLayout) findView(R.id.slidecloselayout));
        // The host's decor background is handed over so the layout can fade it while sliding.
        slideCloseLayout.setGradualBackground(currentActivity.getWindow().getDecorView().getBackground());
        slideCloseLayout.setLayoutScrollListener(new SlideCloseLayout.LayoutScrollListener() {

            @Override
            public void onLayoutClosed() {
                currentActivity.finish();
                currentActivity.overridePendingTransition(0, 0);
            }

            @Override
            public void onLayoutScrolling(int alpha) {
                // Alpha above 240 shows the top bar and save button; 240 or less hides both.
                if (alpha > 240) {
                    pagerSelectListener.setTopBarVisible(true);
                    saveButton.setVisibility(View.VISIBLE);
                } else {
                    pagerSelectListener.setTopBarVisible(false);
                    saveButton.setVisibility(View.GONE);
                }
            }
        });
        viewPager = ((FooterViewPager) findView(R.id.gallerypreview_viewpager));
        saveButton = ((TextView) findView(R.id.photo_save_bottom));
        saveButton.setOnClickListener(this);
        BgTool.setTextBgIcon(currentActivity, saveButton, R.string.txicon_down, R.color.color_666666);
        // Slides the pager from translateOffset back to 0 over 400 ms.
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(viewPager, "translationY", translateOffset, 0);
        mAnimatorTranslateY.setDuration(400);
        mAnimatorTranslateY.start();
        mAnimatorTranslateY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mCurrentPos = (float) animation.getAnimatedValue();
                // Background alpha follows the slide: 0 at the start and 255 at 0; e.g. offset 90
                // at position 45 gives 127. A zero offset gives 255 and avoids dividing by zero.
                currentActivity.getWindow().getDecorView().getBackground().setAlpha(translateOffset == 0 ? 255 : (int) (255 * (1 - (Math.abs(mCurrentPos) / Math.abs(translateOffset)))));
            }
        });
    }

    /**
     * After view init.
     */
    @Override
    protected void afterViewInit() {
        // With no prior load call the adapter still gets non-null empty lists.
        if (photoPaths == null) {
            photoPaths = new ArrayList<String>();
        }
        if (photoViews == null) {
            photoViews = new ArrayList<TouchImageView>();
        }
        pagerAdapter = new DetailPicPreviewViewPagerAdapter(currentActivity, photoPaths, photoViews);
        pagerAdapter.setData(photoPaths, photoViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Applies the position stored by a load call that ran before the view existed.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps getCurrentPosition and savePhoto on the visible page; the listener receives the
        // padded list.
        currentPosition = arg0;
        if (pagerSelectListener != null) {
            pagerSelectListener.onPagerSelected(arg0, photoPaths);
        }
    }

    /**
     * Gets current position.
     *
     * @return the current position
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    private void savePhoto() {
        // The bounds and empty checks make saving on the trailing empty page do nothing.
        if (photoPaths != null && photoPaths.size() > currentPosition && !StringUtils.isEmpty(photoPaths.get(currentPosition))) {
            AppImageUtils.loadGalleryPic(currentActivity, photoPaths.get(currentPosition));
        }
    }

    /**
     * viewpager控件交由主Activity分发事件
     *
     * @param toLeft the to left
     */
    public void scrollPage(boolean toLeft) {
        if (viewPager != null) {
            // The direction comes from the host's dispatchTouchEvent; calls before initView are
            // ignored.
            viewPager.setScrollToLeft(toLeft);
        }
    }

}
