/*
 * Binds share-poster cards of three layouts, each built from the item's ShareInfo: a poster or
 * cover image, the title, a publication time, a QR code and, for two of the layouts, a blurred
 * copy of the image as background. convert picks one bind method per card kind, and items without
 * ShareInfo are left unbound. The QR code is the ShareInfo's own bitmap when it has one, and
 * otherwise is generated from its share URL at 160dp square. Blurred backgrounds are loaded by
 * Glide into an empty target and applied from the request listener. A URL tag stored on the view
 * first makes a recycled card ignore results meant for its previous item.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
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
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.utils.ThemeIconUtils;

import java.util.Calendar;
import java.util.Date;

public class PzhPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    /**
     * Context passed in at construction and used by every Glide request, resource lookup and QR
     * generation in the bind methods.
     */
    public final Context context;

    public PzhPosterShareAdapter(Context context) {
        // Each type number maps to a layout. The adapter inflates by the bean's item type, so
        // beans must report 1, 2 or 3 to get one of these layouts.
        addItemType(1, com.dravator.basic.core.R.layout.pzh_bottom_poster_share_big);
        addItemType(2, com.dravator.basic.core.R.layout.pzh_bottom_poster_share_small);
        addItemType(3, com.dravator.basic.core.R.layout.pzh_bottom_poster_share_3);
        // Taps on view_background in any card go to the adapter's child-click listener, not its
        // item-click listener.
        addChildClickViewIds(com.dravator.basic.core.R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SharePosterBean sharePosterBean) {
        // A null ShareInfo returns before anything is set, so a recycled holder keeps whatever its
        // previous item showed.
        ShareInfo shareInfo = sharePosterBean.getShareInfo();
        if (shareInfo == null) {
            return;
        }
        // isBig is checked before the item type, so a bean flagged big gets the big binding
        // whatever its type. Otherwise type 3 gets the three binding and every other type gets the
        // small one.
        if (sharePosterBean.isBig()) {
            bindBigItem(baseViewHolder, sharePosterBean);
        } else {
            if (sharePosterBean.getItemType() == 3) {
                bindThreeItem(baseViewHolder, sharePosterBean);
            } else {
                bindSmallItem(baseViewHolder, sharePosterBean);
            }
        }

    }

    /**
     * Unlike the other two kinds, the big card shows the share poster rather than the cover image,
     * fills separate year, month and day views, and blurs the poster behind v_poster_bg only.
     */
    private void bindBigItem(BaseViewHolder helper, SharePosterBean sharePosterBean) {

        // A new 12dp-rounded white drawable is built on each bind and replaces the background the
        // layout gave layout_bottom.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(12F));
        helper.getView(com.dravator.basic.core.R.id.layout_bottom).setBackground(gradientDrawable);

        ShareInfo shareInfo = sharePosterBean.getShareInfo();
        ImageView imageView = helper.getView(com.dravator.basic.core.R.id.app_img);
        imageView.setImageResource(com.dravator.basic.core.R.mipmap.icon);
        ImageView poster = helper.getView(com.dravator.basic.core.R.id.poster_img);
        String sharePoster = shareInfo.getSharePoster();
        // The same poster URL is loaded again below, through the blur transformation, for the
        // background.
        Glide.with(context).asDrawable().load(sharePoster).fitCenter().placeholder(com.dravator.basic.core.R.drawable.vc_default_image_4_3).into(poster);
        helper.setText(com.dravator.basic.core.R.id.poster_title, shareInfo.getShareTitle());
        View first = helper.getView(com.dravator.basic.core.R.id.v_poster_bg);
        TextView year = helper.getView(com.dravator.basic.core.R.id.tv_poster_time_year);
        TextView month = helper.getView(com.dravator.basic.core.R.id.tv_poster_time_month);
        TextView day = helper.getView(com.dravator.basic.core.R.id.tv_poster_time_day);
        // pubTime is parsed with the "yyyy-MM-dd" pattern. An empty or null value clears all three
        // fields, so a recycled card shows no old date.
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            Date date = DateUtils2.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int y = calendar.get(Calendar.YEAR);
            // Calendar months start at zero, so one is added to show the first month as 01 rather
            // than 00.
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            year.setText(String.valueOf(y));
            // twoDigits pads month and day, so 3 becomes "03"; the year is written unpadded.
            month.setText(twoDigits(m));
            day.setText(twoDigits(d));
        } else {
            year.setText("");
            month.setText("");
            day.setText("");
        }

        ImageView ewm = helper.getView(com.dravator.basic.core.R.id.er_img);
        Bitmap bitmap = shareInfo.getBitmap();
        // A bitmap already carried by ShareInfo is used unchanged. Otherwise a 160dp square code
        // is generated from the share URL, passing null where the other two card kinds pass the
        // bitmap decoded from the app logo resource.
        if (bitmap == null) {
            bitmap = QrCodeUtils.createQrCode(
                    context,
                    shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160F),
                    SizeUtils.dp2px(160F),
                    null,
                    null, true);
        }
        ewm.setImageBitmap(bitmap);


        RequestOptions glideOptions = RequestOptions.bitmapTransform(new BlurTransformation(sharePoster, 0.25f));
        // The URL is stored on the view under the v_poster_bg key before loading. When the load
        // finishes, the background is applied only if the view still carries that URL, so a view
        // rebound to another poster ignores the late result.
        first.setTag(com.dravator.basic.core.R.id.v_poster_bg, sharePoster);
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .apply(glideOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Returning false leaves failure handling to Glide, and the view's
                        // background stays as it was.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (TextUtils.equals(sharePoster, (String) first.getTag(com.dravator.basic.core.R.id.v_poster_bg))) {
                            first.setBackground(drawable);
                        }
                        // Returning false hands the drawable on to the SimpleTarget below, which
                        // does nothing with it; the background is set here instead.
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                    }
                });

    }

    /**
     * Builds the type-3 card, which puts the blurred cover behind two views and splits the publish
     * time into month, day and clock parts.
     */
    private void bindThreeItem(BaseViewHolder helper, SharePosterBean sharePosterBean) {
        ShareInfo shareInfo = sharePosterBean.getShareInfo();
        // Listing pattern 8 gets a 20dp bottom margin on cl_poster, and the cast requires
        // cl_poster's parent to be a FrameLayout. Other patterns leave the margin untouched, so a
        // recycled card keeps the margin it had before.
        if (shareInfo.getmListPattern() == 8) {
            View clPoster = helper.getView(R.id.cl_poster);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clPoster.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(20F);
            clPoster.setLayoutParams(layoutParams);
        }
        // This card uses the white slogan image, while the small card uses the black one.
        ThemeIconUtils.setImageResourceByName((ImageView) helper.getView(R.id.iv_slogan), "icon_pzh_slogan_white.png");
        ImageView poster = helper.getView(com.dravator.basic.core.R.id.poster_img);
        // The cover image, not the share poster, feeds the visible image and both blurred
        // backgrounds here.
        String coverImg = shareInfo.getCoverImg();
        Glide.with(context).asDrawable().load(coverImg).fitCenter().placeholder(com.dravator.basic.core.R.drawable.vc_default_image_4_3).into(poster);
        helper.setText(com.dravator.basic.core.R.id.poster_title, shareInfo.getShareTitle());
        View bg = helper.getView(R.id.v_poster_bg);
        View ll = helper.getView(R.id.cl_container);
        ImageView ewm = helper.getView(com.dravator.basic.core.R.id.er_img);
        // The logo is decoded on every bind and is passed to the QR generator only when ShareInfo
        // has no ready bitmap.
        Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getLogoResId(context));
        Bitmap bitmap = shareInfo.getBitmap();
        if (bitmap == null) {
            bitmap = QrCodeUtils.createQrCode(
                    context,
                    shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160F),
                    SizeUtils.dp2px(160F),
                    bgBitmap,
                    null, true);
        }
        ewm.setImageBitmap(bitmap);
        RequestOptions glideOptions = RequestOptions.bitmapTransform(new BlurTransformation(coverImg, 0.25f));
        // Only bg carries the tag, and both loads below check it, so cl_container's background
        // also follows bg's current URL.
        bg.setTag(R.id.v_poster_bg, coverImg);
        Glide.with(context)
                .asDrawable()
                .load(coverImg)
                .apply(glideOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (TextUtils.equals(coverImg, (String) bg.getTag(R.id.v_poster_bg))) {
                            bg.setBackground(drawable);
                        }
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                    }
                });
        // A second request with the same options and the same tag check sets the blurred cover as
        // cl_container's background.
        Glide.with(context)
                .asDrawable()
                .load(coverImg)
                .apply(glideOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (TextUtils.equals(coverImg, (String) bg.getTag(R.id.v_poster_bg))) {
                            ll.setBackground(drawable);
                        }
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                    }
                });

        LinearLayout llTime = helper.getView(R.id.ll_time);
        String pubTime = shareInfo.getPubTime();
        if (!TextUtils.isEmpty(pubTime)) {
            llTime.setVisibility(View.VISIBLE);
            try {
                // All three splits happen before any text is set. A value with no space therefore
                // throws before anything is written. A date with fewer than three fields throws
                // after tv_month is set. The catch logs and hides the time row.
                String[] timeArr = pubTime.split(" ");
                String[] dates = timeArr[0].split("-");
                String[] times = timeArr[1].split(":");
                // For input shaped "yyyy-MM-dd HH:mm:ss" this writes "yyyy/MM" to tv_month, "dd"
                // to tv_day and "HH:mm" to tv_time, and the seconds are dropped.
                helper.setText(R.id.tv_month, dates[0] + "/" + dates[1]);
                helper.setText(R.id.tv_day, dates[2]);
                helper.setText(R.id.tv_time, times[0] + ":" + times[1]);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed parse removes the row from the layout with GONE, whereas the small card
                // uses INVISIBLE and keeps the space.
                llTime.setVisibility(View.GONE);
            }
        } else {
            llTime.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the small card: black slogan, cover image, title, a full-screen drawable looked up by
     * the name icon_aq_poster_bg, the QR code with the logo, and the time row. It has no blurred
     * background.
     */
    private void bindSmallItem(BaseViewHolder helper, SharePosterBean sharePosterBean) {
        ShareInfo shareInfo = sharePosterBean.getShareInfo();
        if (shareInfo.getmListPattern() == 8) {
            View clPoster = helper.getView(R.id.cl_poster);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clPoster.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(20F);
            clPoster.setLayoutParams(layoutParams);
        }
        ThemeIconUtils.setImageResourceByName((ImageView) helper.getView(R.id.iv_slogan), "icon_pzh_slogan_black.png");
        ImageView poster = helper.getView(com.dravator.basic.core.R.id.poster_img);
        String coverImg = shareInfo.getCoverImg();
        Glide.with(context).asDrawable().load(coverImg).fitCenter().placeholder(com.dravator.basic.core.R.drawable.vc_default_image_4_3).into(poster);
        helper.setText(com.dravator.basic.core.R.id.poster_title, shareInfo.getShareTitle());
        ((ImageView) helper.getView(R.id.view_full_screen)).setImageResource(ResourceUtils.getDrawableId(context, "icon_aq_poster_bg"));
        ImageView ewm = helper.getView(com.dravator.basic.core.R.id.er_img);
        Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getLogoResId(context));
        Bitmap bitmap = shareInfo.getBitmap();
        if (bitmap == null) {
            bitmap = QrCodeUtils.createQrCode(
                    context,
                    shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160F),
                    SizeUtils.dp2px(160F),
                    bgBitmap,
                    null, true);
        }
        ewm.setImageBitmap(bitmap);

        LinearLayout llTime = helper.getView(R.id.ll_time);
        String pubTime = shareInfo.getPubTime();
        // Parsing matches the three-item card: the value needs a space, a date with three
        // dash-separated fields, and a time with at least hours and minutes.
        if (!TextUtils.isEmpty(pubTime)) {
            llTime.setVisibility(View.VISIBLE);
            try {
                String[] timeArr = pubTime.split(" ");
                String[] dates = timeArr[0].split("-");
                String[] times = timeArr[1].split(":");
                helper.setText(R.id.tv_month, dates[0] + "/" + dates[1]);
                helper.setText(R.id.tv_day, dates[2]);
                helper.setText(R.id.tv_time, times[0] + ":" + times[1]);
            } catch (Exception e) {
                e.printStackTrace();
                // INVISIBLE keeps the row's space, so the card's height stays the same when the
                // time is missing or malformed.
                llTime.setVisibility(View.INVISIBLE);
            }
        } else {
            llTime.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Pads one-digit values with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    private String twoDigits(int i) {
        return i > 9 ? String.valueOf(i) : "0" + i;
    }

}
