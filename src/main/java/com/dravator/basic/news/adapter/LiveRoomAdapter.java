/*
 * Renders the reporter feed of a live room with one layout per item type: text only (1), one
 * picture (2), two (3), four (7), and video (4, 5, 6), which share one layout. convert binds the
 * shared header, then picks a body binder from getItemType; type 1 gets only the header. Images
 * pass through one loading chain that applies the app's round-image setting. Every click handler
 * opens a target screen and then performs a click on the row's root view. The point drawable is
 * built once in the constructor and shared by all rows.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.utils.TimeFormatUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

public class LiveRoomAdapter extends BaseMultiItemQuickAdapter<LiveReportBean, BaseViewHolder> {

    public final int picColumns = 3;
    /**
     * One GradientDrawable instance is set as the background of every row's vPoint, so changing it
     * changes all rows at once.
     */
    public GradientDrawable pointDrawable;

    public LiveRoomAdapter(Context context) {
        addItemType(1, R.layout.item_live_list_nopic);
        addItemType(2, R.layout.item_live_list_bigonepic);
        addItemType(3, R.layout.item_live_list_two_pic);
        addItemType(7, R.layout.item_live_list_four_pic);
        // Types 4, 5 and 6 share this layout; the body binders tell landscape from portrait by
        // rewriting the cover's layout params.
        addItemType(4, R.layout.item_live_video);
        addItemType(5, R.layout.item_live_video);
        addItemType(6, R.layout.item_live_video);

        // The context is used only to resolve the white fill colour of the point drawable.
        initPointDrawable(context);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportBean item) {
        // The header is bound before the switch, so text-only items (type 1), which have no case,
        // still get name, date, content and point.
        bindHeader(helper, item);
        int itemType = item.getItemType();
        switch (itemType) {
            case 2:
                bindSinglePic(helper, item);
                break;
            case 3:
                bindTwoPics(helper, item);
                break;
            case 7:
                bindFourPics(helper, item);
                break;
            case 6:
                bindPortraitVideo(helper, item);
                break;
            case 4:
            case 5:
                bindLandscapeVideo(helper, item);
                break;
        }
    }

    /**
     * 单张图片布局
     */
    public final void bindSinglePic(BaseViewHolder helper, LiveReportBean item) {
        // Tapping the single picture opens the report itself, not the photo viewer that the two-
        // and four-picture layouts open.
        loadDefaultImage(helper.getView(R.id.iv_cell_news_list_pic1), item.getReportImg1_s());
        helper.getView(R.id.iv_cell_news_list_pic1).setOnClickListener(v -> onSinglePicClick(item, helper, v));
    }

    /**
     * 两张图片布局
     */
    public final void bindTwoPics(BaseViewHolder helper, LiveReportBean item) {
        ImageView image1 = helper.getView(R.id.iv_cell_news_list_pic1);
        ImageView image2 = helper.getView(R.id.iv_cell_news_list_pic2);

        loadDefaultImage(image1, item.getReportImg1_s());
        loadDefaultImage(image2, item.getReportImg2_s());

        // A new list is built on each bind, so the listeners capture this item's URLs, not those
        // of an item the recycled row showed before. Its order matches the views, so index 0 is
        // image1 and 1 is image2.
        List<Object> picList = new ArrayList<>();
        picList.add(item.getReportImg1_s());
        picList.add(item.getReportImg2_s());

        image1.setOnClickListener(v -> openPairPhoto0(picList, helper, v));
        image2.setOnClickListener(v -> openPairPhoto1(picList, helper, v));
    }

    /**
     * 多张图片布局
     */
    public final void bindFourPics(BaseViewHolder helper, LiveReportBean item) {
        ImageView image1 = helper.getView(R.id.iv_cell_news_list_pic1);
        ImageView image2 = helper.getView(R.id.iv_cell_news_list_pic2);
        ImageView image3 = helper.getView(R.id.iv_cell_news_list_pic3);
        ImageView image4 = helper.getView(R.id.iv_cell_news_list_pic4);

        // 加载图片
        loadDefaultImage(image1, item.getReportImg1_s());
        loadDefaultImage(image2, item.getReportImg2_s());
        loadDefaultImage(image3, item.getReportImg3_s());
        loadDefaultImage(image4, item.getReportImg4_s());

        // Same order rule as the two-picture case: image1 to image4 map to photo_index 0 to 3 in
        // the handlers below.
        List<Object> picList = new ArrayList<>();
        picList.add(item.getReportImg1_s());
        picList.add(item.getReportImg2_s());
        picList.add(item.getReportImg3_s());
        picList.add(item.getReportImg4_s());
        image1.setOnClickListener(v -> openGridPhoto0(picList, helper, v));
        image2.setOnClickListener(v -> openGridPhoto1(picList, helper, v));
        image3.setOnClickListener(v -> openGridPhoto2(picList, helper, v));
        image4.setOnClickListener(v -> openGridPhoto3(picList, helper, v));
    }

    /**
     * 视频布局
     */
    public final void bindLandscapeVideo(BaseViewHolder helper, LiveReportBean item) {
        ImageView videoCover = helper.getView(R.id.iv_cell_news_list_pic1);
        // The cast requires the cover's parent to be a ConstraintLayout; any other parent makes it
        // throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) videoCover.getLayoutParams();
        // Width -1 equals MATCH_PARENT. Width and ratio are reset on each bind because types 4, 5
        // and 6 share a layout, and a recycled view may still carry the portrait width and 9:16
        // ratio.
        layoutParam.width = -1;
        layoutParam.dimensionRatio = "16:9";
        videoCover.setLayoutParams(layoutParam);
        loadImageWithPlaceholder(videoCover, item.getVideoCover_s(), R.drawable.vc_default_image_16_9);
        helper.getView(R.id.real).setOnClickListener(v -> onRealClickVideo(item, helper, v));
        helper.getView(R.id.startplay).setOnClickListener(v -> onStartPlayVideo(item, helper, v));
    }

    /**
     * 竖视频布局
     */
    public final void bindPortraitVideo(BaseViewHolder helper, LiveReportBean item) {
        ImageView videoCover = helper.getView(R.id.iv_cell_news_list_pic1);
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) videoCover.getLayoutParams();
        // The cast to int applies before the division. For example, on a 1080 px display where 80
        // dp is 240 px, the width is (1080 - 240) / 2 = 420 px, and the 9:16 ratio is set
        // alongside it.
        int picWidth = (int) (DensityUtils.getDisplayWidth(getContext()) - DensityUtils.dpToPx(80)) / 2;
        layoutParam.width = picWidth;
        layoutParam.dimensionRatio = "9:16";
        videoCover.setLayoutParams(layoutParam);
        // Portrait covers use the common module's 9:16 default drawable as both placeholder and
        // error image.
        loadPortraitImage(videoCover, item.getVideoCover_s());
        helper.getView(R.id.real).setOnClickListener(v -> onRealClickCover(item, helper, v));
        helper.getView(R.id.startplay).setOnClickListener(v -> onStartPlayCover(item, helper, v));
    }

    /**
     * Header
     */
    public final void bindHeader(BaseViewHolder helper, LiveReportBean item) {
        helper.setText(R.id.tv_name, item.getReporterName());
        helper.setText(R.id.tv_date, TimeFormatUtils.formatCreateTime(item.getCreatetime(), true));
        helper.setText(R.id.tv_content, item.getContent());

        ((ImageView) helper.getView(R.id.vPoint)).setBackground(pointDrawable);
    }

    public static void onSinglePicClick(LiveReportBean item, BaseViewHolder holder, View v) {
        NavigationHelper.openLiveReport(item);
        // After navigating, a click is performed on the row's root view, so any click listener set
        // on root also runs.
        holder.getView(R.id.root).performClick();
    }

    public static void openPairPhoto0(List<Object> picList, BaseViewHolder holder, View view) {
        // The photo viewer gets all pictures joined by NavigationHelper.joinWithComma under
        // picString, and the tapped position under photo_index.
        ARouter.getInstance().build("/news/photoDetail").withString("picString",
                NavigationHelper.joinWithComma(picList))
                .withInt("photo_index", 0).navigation();
        holder.getView(R.id.root).performClick();
    }

    public static void openPairPhoto1(List<Object> picList, BaseViewHolder holder, View view) {
        ARouter.getInstance().build("/news/photoDetail").withString("picString",
                NavigationHelper.joinWithComma(picList))
                .withInt("photo_index", 1).navigation();
        holder.getView(R.id.root).performClick();
    }

    /**
     * Same route and extras as openPairPhoto0; the pair and grid handlers differ only in the
     * photo_index they pass.
     */
    public static void openGridPhoto0(List<Object> picList, BaseViewHolder holder, View view) {
        ARouter.getInstance().build("/news/photoDetail").withString("picString",
                NavigationHelper.joinWithComma(picList))
                .withInt("photo_index", 0).navigation();
        holder.getView(R.id.root).performClick();
    }

    public static void openGridPhoto1(List<Object> picList, BaseViewHolder holder, View view) {
        ARouter.getInstance().build("/news/photoDetail").withString("picString",
                NavigationHelper.joinWithComma(picList))
                .withInt("photo_index", 1).navigation();
        holder.getView(R.id.root).performClick();
    }

    public static void openGridPhoto2(List<Object> picList, BaseViewHolder holder, View view) {
        ARouter.getInstance().build("/news/photoDetail").withString("picString",
                NavigationHelper.joinWithComma(picList))
                .withInt("photo_index", 2).navigation();
        holder.getView(R.id.root).performClick();
    }

    public static void openGridPhoto3(List<Object> picList, BaseViewHolder holder, View view) {
        ARouter.getInstance().build("/news/photoDetail").withString("picString",
                NavigationHelper.joinWithComma(picList))
                .withInt("photo_index", 3).navigation();
        holder.getView(R.id.root).performClick();
    }

    /**
     * 点击播放覆盖层
     */
    public static void onRealClickVideo(LiveReportBean item, BaseViewHolder holder, View v) {
        // All four video handlers, like onSinglePicClick, open the report through
        // NavigationHelper.openLiveReport and then click the root view.
        NavigationHelper.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    /**
     * 点击开始播放视频
     */
    public static void onStartPlayVideo(LiveReportBean item, BaseViewHolder holder, View v) {
        NavigationHelper.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    /**
     * 点击播放视频覆盖层
     */
    public static void onRealClickCover(LiveReportBean item, BaseViewHolder holder, View v) {
        NavigationHelper.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    /**
     * 点击开始播放视频
     */
    public static void onStartPlayCover(LiveReportBean item, BaseViewHolder holder, View v) {
        NavigationHelper.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    public final void initPointDrawable(Context context) {
        pointDrawable = new GradientDrawable();
        // The ring colour is read from the theme once, when the adapter is created, and stays
        // fixed for the adapter's lifetime; 1.5 dp is converted to pixels and truncated to int.
        pointDrawable.setStroke((int) DensityUtils.dpToPx(1.5f), AppThemeInstance.getInstance().getThemeColor2());
        pointDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        pointDrawable.setShape(GradientDrawable.OVAL);
    }

    public final void loadDefaultImage(ImageView imageView, Object o) {
        // Picture layouts use the common module's 3:2 default drawable.
        int placeHolder = com.dravator.basic.common.R.drawable.vc_default_image_3_2;
        loadImageWithPlaceholder(imageView, o, placeHolder);
    }

    public final void loadImageWithPlaceholder(ImageView imageView, Object o, int placeHolder) {
        // The same drawable serves as both placeholder and error image.
        loadImageWithSizes(imageView, o, placeHolder, placeHolder);
    }

    public final void loadImageWithSizes(ImageView imageView, Object o, int placeHolder, int error) {
        // For an RCImageView, the corner radius is set on the view itself (3 dp when round images
        // are enabled, else 0) and mode 0 is always used. Other ImageViews instead get mode 2 when
        // rounding is on and mode 0 when it is off.
        if (imageView instanceof RCImageView) {
            RCImageView rcImageView = (RCImageView) imageView;
            if (BaseApplication.instance().isRoundImg()) {
                rcImageView.setRadius(SizeUtils.dp2px(3));
            } else {
                rcImageView.setRadius(0);
            }
            ImageLoader2.loadImageWithMode(0, getContext(), imageView, o, placeHolder, error);
        } else {
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader2.loadImageWithMode(2, getContext(), imageView, o, placeHolder, error);
            } else {
                ImageLoader2.loadImageWithMode(0, getContext(), imageView, o, placeHolder, error);
            }
        }
    }

    public final void loadPortraitImage(ImageView imageView, Object o) {
        // Portrait video covers use the common module's 9:16 default drawable.
        loadImageWithPlaceholder(imageView, o, com.dravator.basic.common.R.drawable.vc_default_image_9_16);
    }
}
