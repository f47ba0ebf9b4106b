/*
 * Binds share-poster cards in a RecyclerView, using layout bottom_poster_share_big2 for item type
 * 1 and bottom_poster_share_small2 for type 2. convert skips beans without ShareInfo, then picks
 * bindBigPoster or bindSmallPoster by isBig(), which is checked separately from the item type that
 * chose the layout. Both binders fill the same views: main image, title, a slogan from a stored
 * JSON string, the publication date split into year, month and day, a QR image, and a blurred copy
 * of the main image as background. Only the big binder adds PosterTransformation and the bitmap
 * from createCardBackground. Each background request is kept in a view tag so the next bind of
 * that view can cancel it.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.BlurTransformation;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.PosterTransformation;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.DateUtils2;

import java.util.Calendar;
import java.util.Date;

public class EedsPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    /**
     * Used by every Glide request, the SharedPreferences read and QR generation in the binders;
     * set once in the constructor.
     */
    public Context context;

    public EedsPosterShareAdapter(Context context) {
        // The bean's item type picks the layout: 1 maps to the big layout and 2 to the small one.
        addItemType(1, R.layout.bottom_poster_share_big2);
        addItemType(2, R.layout.bottom_poster_share_small2);

        // Clicks on view_background go to whatever child-click listener the adapter has.
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {
        // A bean without ShareInfo returns early, so a recycled holder keeps the content of the
        // item it showed before.
        ShareInfo shareInfo = item.getShareInfo();
        if (shareInfo == null) {
            return;
        }
        // The binder is chosen by isBig(), not by getItemType(); the two decisions are made
        // independently.
        if (item.isBig()) {
            bindBigPoster(helper, item);
        } else {
            bindSmallPoster(helper, item);

        }

    }

    private void bindBigPoster(BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        ImageView iv = helper.getView(R.id.poster_img);
        String img = "";
        // Type 1 shows the share poster and any other type the cover image; the same URL feeds the
        // blurred background below.
        if (item.getItemType() == 1) {
            img = shareInfo.getSharePoster();
        } else {
            img = shareInfo.getCoverImg();
        }
        // PosterTransformation runs as this request's bitmap transform on top of fitCenter; the
        // placeholder shows until the load finishes.
        Glide.with(context).asDrawable()
                .load(img)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3)
                .apply(RequestOptions.bitmapTransform(new PosterTransformation()))
                .into(iv);
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());

        View bg = helper.getView(R.id.cl_poster);
        View llBottom = helper.getView(R.id.layout_bottom);
        TextView tvYear = helper.getView(R.id.tv_poster_time_year);
        TextView tvMonth = helper.getView(R.id.tv_poster_time_month);
        TextView tvDay = helper.getView(R.id.tv_poster_time_day);
        // A fresh card bitmap is drawn on every bind, sized from the screen width rather than from
        // this view.
        llBottom.setBackground(ImageUtils.bitmap2Drawable(createCardBackground()));

        // The slogan comes from a JSON string saved under app_mode_last; if parsing gives null,
        // tv_slogan keeps its previous text.
        ExpandInfoResponse info = GsonUtils.fromJson(SpUtils.getString(context, "app_mode_last"), ExpandInfoResponse.class);
        if (info != null) {
            helper.setText(R.id.tv_slogan, info.getAppSlogan());
        }
        // Date views change only when pubTime is non-empty. Calendar.MONTH is zero-based, so March
        // comes back as 2 and shows as 03 after adding one.
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            Date date = DateUtils2.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvYear.setText(String.valueOf(year));
            tvMonth.setText(formatTwoDigits(month));
            tvDay.setText(formatTwoDigits(day));
        }


        ImageView erImg = helper.getView(R.id.er_img);
        Bitmap bitmap = shareInfo.getBitmap();
        // A bitmap already on the ShareInfo wins; otherwise a 45dp square QR code of the share URL
        // is generated on each bind.
        Bitmap btUrl = bitmap != null ? bitmap : QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), DensityUtils2.dp2px(45), DensityUtils2.dp2px(45), null, null, true);
        erImg.setImageBitmap(btUrl);

        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(img, AppConfigUtils.getImageMode()));
        // The Target from this view's last bind is kept under the cl_poster tag; clearing it
        // cancels that load so it cannot set the background after the view is reused.
        Object oldBgTarget = bg.getTag(R.id.cl_poster);
        if (oldBgTarget instanceof Target) {
            Glide.with(context).clear((Target<?>) oldBgTarget);
        }
        // The listener, not the target, sets the background; returning false still passes the
        // drawable to the empty SimpleTarget, whose reference is stored in the tag for the next
        // clear.
        bg.setTag(R.id.cl_poster, Glide
                .with(context)
                .asDrawable()
                .load(img)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        bg.setBackground(resource);
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

            }
        }));
    }

    /**
     * Same steps as bindBigPoster, minus PosterTransformation on the main image and the generated
     * layout_bottom background.
     */
    private void bindSmallPoster(BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        ImageView iv = helper.getView(R.id.poster_img);
        String img = "";
        if (item.getItemType() == 1) {
            img = shareInfo.getSharePoster();
        } else {
            img = shareInfo.getCoverImg();
        }
        Glide.with(context).asDrawable()
                .load(img)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(iv);
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());

        View bg = helper.getView(R.id.cl_poster);
        TextView tvYear = helper.getView(R.id.tv_poster_time_year);
        TextView tvMonth = helper.getView(R.id.tv_poster_time_month);
        TextView tvDay = helper.getView(R.id.tv_poster_time_day);

        ExpandInfoResponse info = GsonUtils.fromJson(SpUtils.getString(context, "app_mode_last"), ExpandInfoResponse.class);
        if (info != null) {
            helper.setText(R.id.tv_slogan, info.getAppSlogan());
        }
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            Date date = DateUtils2.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvYear.setText(String.valueOf(year));
            tvMonth.setText(formatTwoDigits(month));
            tvDay.setText(formatTwoDigits(day));
        }


        ImageView erImg = helper.getView(R.id.er_img);
        Bitmap bitmap = shareInfo.getBitmap();
        Bitmap btUrl = bitmap != null ? bitmap : QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), DensityUtils2.dp2px(45), DensityUtils2.dp2px(45), null, null, true);
        erImg.setImageBitmap(btUrl);

        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(img, AppConfigUtils.getImageMode()));
        Object oldBgTarget = bg.getTag(R.id.cl_poster);
        if (oldBgTarget instanceof Target) {
            Glide.with(context).clear((Target<?>) oldBgTarget);
        }
        bg.setTag(R.id.cl_poster, Glide
                .with(context)
                .asDrawable()
                .load(img)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        bg.setBackground(resource);
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

            }
        }));
    }

    /**
     * Pads one-digit values with a leading zero: 7 gives 07, while 12 stays 12.
     */
    private String formatTwoDigits(int day) {
        return day > 9 ? String.valueOf(day) : "0" + day;
    }


    /**
     * 创建卡片背景
     */
    public Bitmap createCardBackground() {
        //背景色，可设透明度
        int bgColor = Color.WHITE;
        //背景宽度
        int bgWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(36);
        //背景高度
        int bgHeight = (int) (bgWidth / 2.5423f);
        //边线大小
        float borderSize = SizeUtils.dp2px(1);
        // The 11dp radius is used both for the rounded rectangle and for the two cleared corner
        // circles.
        int radius = SizeUtils.dp2px(11);

        // Width is the app screen width minus 36dp, and height is width / 2.5423, truncated: a
        // 1000px width gives 393px.
        Bitmap bgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bgBitmap);
        int saveFlags = Canvas.ALL_SAVE_FLAG;
        // Drawing goes into an offscreen layer; restoreToCount below composites it back into
        // bgBitmap.
        int saveCount = canvas.saveLayer(0, 0,
                canvas.getWidth(),
                canvas.getHeight(), null, saveFlags);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bgWidth, bgHeight);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        //绘制满背景色
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(bgColor);

        // Fills the whole bitmap with a white rectangle whose corners are rounded by radius.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes the pixels under the next shapes transparent; circles centred on the
        // top-left and top-right corners cut a quarter circle out of each, giving concave top
        // corners.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //挖去左上、右上两个角
        canvas.drawCircle(0, 0, radius, paint2);
        canvas.drawCircle(bgWidth, 0, radius, paint2);
        paint2.setXfermode(null);
        // Restoring to the saved count also ends the layer opened above.
        canvas.restoreToCount(saveCount);
        return bgBitmap;
    }

}
