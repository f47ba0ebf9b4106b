/*
 * Builds share-poster previews in a big and a small layout. Each shows a slogan image, the poster
 * or cover picture, the title, the publish date split into year, month and day, and a QR code. A
 * blurred copy of the same picture becomes the background. convert picks the bind method from
 * isBig, while the layout comes from the item type registered in the constructor. The two bind
 * methods run the same steps and differ only in the slogan asset.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.BlurTransformation;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.utils.ThemeIconUtils;

import java.util.Calendar;
import java.util.Date;

public class DgPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {
    /**
     * Used for Glide requests, resources and QR generation for as long as rows are bound.
     */
    public Context context;

    public DgPosterShareAdapter(Context context) {
        // Type 1 uses the big layout and type 2 the small one; the same type also decides whether
        // the poster or the cover image is loaded.
        addItemType(1, R.layout.bottom_poster_share_big3);
        addItemType(2, R.layout.bottom_poster_share_small3);
        // Taps on the background view are reported through the adapter's child-click listener.
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {
        // With no share info there is nothing to show, so a recycled row keeps its old content.
        if (item.getShareInfo() == null) {
            return;
        }

        // isBig, not the item type, picks the bind method; the two values are read separately.
        if (item.isBig()) {
            bindBigPoster(helper, item);
        } else {
            bindSmallPoster(helper, item);
        }
    }

    /**
     * Fills a big poster: picture, title, date and QR code first, then a blurred load of the same
     * picture for the background view.
     */
    private void bindBigPoster(BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();

        //栏目slogan
        ImageView sloganView = helper.getView(R.id.iv_slogan);
        ThemeIconUtils.setImageResourceByName(sloganView, "icon_dg_slogan_big.png");

        //海报图片
        ImageView photoView = helper.getView(R.id.poster_img);
        String posterImg;
        // Type 1 shows the dedicated share poster; any other type shows the cover image.
        if (item.getItemType() == 1) {
            posterImg = shareInfo.getSharePoster();
        } else {
            posterImg = shareInfo.getCoverImg();
        }
        // fitCenter scales the whole picture to fit, and the 4:3 default shows until it loads.
        Glide.with(context).asDrawable().
                load(posterImg).
                fitCenter().
                placeholder(R.drawable.vc_default_image_4_3).
                into(photoView);

        //标题
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());

        //海报背景图片
        View posterImgBg = helper.getView(R.id.v_poster_bg);

        //时间
        TextView tvPosterTimeYear = helper.getView(R.id.tv_poster_time_year);
        TextView tvPosterTimeMonth = helper.getView(R.id.tv_poster_time_month);
        TextView tvPosterDay = helper.getView(R.id.tv_poster_time_day);
        // With an empty publish time, the three date views are left unchanged.
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            String pubTime = shareInfo.getPubTime();
            Date date = DateUtils2.parseDate(pubTime, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);//获取年
            //获取月,月份为从0开始计数
            int month = calendar.get(Calendar.MONTH) + 1;
            //获取当月日期
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvPosterTimeYear.setText(String.valueOf(year));//显示年
            // Month and day are zero-padded, so month 3 shows as "03" and day 12 stays "12".
            tvPosterTimeMonth.setText(twoDigitString(month));//显示月
            tvPosterDay.setText(twoDigitString(day));//显示日
        }
        //二维码
        ImageView erImg = helper.getView(R.id.er_img);
        Bitmap logoIcon = BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getLogoResId(context));
        Bitmap portrait = shareInfo.getBitmap();
        // A bitmap already carried by the share info is used first; otherwise a 160dp-square QR
        // code is generated from getRemoveDetailParamShareUrl with the logo passed in.
        if (portrait == null) {
            portrait = QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160), SizeUtils.dp2px(160), logoIcon, null, true);
        }
        erImg.setImageBitmap(portrait);

        // The blur runs as a Glide bitmap transform; BlurTransformation gets the image URL and
        // 1/4f.
        RequestOptions fitCenter = RequestOptions
                //进行模糊化
                .bitmapTransform(new BlurTransformation(posterImg, 1 / 4f));
        //初始化图片海报背景
        Glide.with(context)
                .asDrawable()
                .load(posterImg)
                .apply(fitCenter)
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide handle the failure normally, and the background
                    // view stays unchanged.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    // The background is set here rather than in the target; returning false still
                    // lets Glide deliver the drawable to the target below.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        posterImgBg.setBackground(resource);
                        return false;
                    }
                })
                .into(new ViewTarget<View, Drawable>(posterImgBg) {
                    // Left empty because the listener already applied the drawable. The ViewTarget
                    // binds the request to posterImgBg, so a newer load into that view replaces
                    // it.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    }
                });
    }

    /**
     * Runs the same steps as bindBigPoster with the small slogan asset, so keep both in step when
     * changing either.
     */
    private void bindSmallPoster(BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();

        //栏目slogan
        ImageView sloganView = helper.getView(R.id.iv_slogan);
        ThemeIconUtils.setImageResourceByName(sloganView, "icon_dg_slogan.png");

        //海报图片
        ImageView photoView = helper.getView(R.id.poster_img);
        String posterImg;
        // Same rule as the big poster: type 1 shows the share poster, others the cover image.
        if (item.getItemType() == 1) {
            posterImg = shareInfo.getSharePoster();
        } else {
            posterImg = shareInfo.getCoverImg();
        }
        Glide.with(context).asDrawable().
                load(posterImg).
                fitCenter().
                placeholder(R.drawable.vc_default_image_4_3).
                into(photoView);

        //标题
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());

        //海报背景图片
        View posterImgBg = helper.getView(R.id.v_poster_bg);

        //时间
        TextView tvPosterTimeYear = helper.getView(R.id.tv_poster_time_year);
        TextView tvPosterTimeMonth = helper.getView(R.id.tv_poster_time_month);
        TextView tvPosterDay = helper.getView(R.id.tv_poster_time_day);
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            String pubTime = shareInfo.getPubTime();
            Date date = DateUtils2.parseDate(pubTime, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);//获取年
            //获取月,月份为从0开始计数
            int month = calendar.get(Calendar.MONTH) + 1;
            //获取当月日期
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvPosterTimeYear.setText(String.valueOf(year));//显示年
            tvPosterTimeMonth.setText(twoDigitString(month));//显示月
            tvPosterDay.setText(twoDigitString(day));//显示日
        }
        //二维码
        ImageView erImg = helper.getView(R.id.er_img);
        Bitmap logoIcon = BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getLogoResId(context));
        Bitmap portrait = shareInfo.getBitmap();
        // The generated QR code is 160dp square and is used only when the share info has no
        // bitmap.
        if (portrait == null) {
            portrait = QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160), SizeUtils.dp2px(160), logoIcon, null, true);
        }
        erImg.setImageBitmap(portrait);

        RequestOptions fitCenter = RequestOptions
                //进行模糊化
                .bitmapTransform(new BlurTransformation(posterImg, 1 / 4f));
        //初始化图片海报背景
        Glide.with(context)
                .asDrawable()
                .load(posterImg)
                .apply(fitCenter)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // On success the background is set here; the empty target below does
                        // nothing with the drawable.
                        posterImgBg.setBackground(resource);
                        return false;
                    }
                })
                .into(new ViewTarget<View, Drawable>(posterImgBg) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    }
                });
    }

    /**
     * Pads one-digit values with a zero: 7 gives "07" and 10 gives "10".
     */
    private String twoDigitString(int number) {
        if (number > 9) {
            return String.valueOf(number);
        } else {
            return "0" + number;
        }
    }
}
