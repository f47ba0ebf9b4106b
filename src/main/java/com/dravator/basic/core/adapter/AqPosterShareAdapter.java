/*
 * Binds share-poster cards in a RecyclerView. convert skips beans without a ShareInfo, routes the
 * rest to one of three binders, then applies tenant-specific tweaks to whichever views the bound
 * layout contains. Each binder loads the cover with Glide, sets the title, shows a QR code and
 * fills a publish date. The QR code is the bitmap already held by ShareInfo if there is one,
 * otherwise one generated from the share URL. The big and type-3 binders also load a blurred copy
 * of the cover as a background, and the Context from the constructor is used for every Glide
 * request, QR generation and resource lookup.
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
import android.view.ViewGroup;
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
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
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
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.ThemeIconUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Share-poster adapter with three layouts for item types 1, 2 and 3. convert chooses the binder from
 * isBig() and getItemType(), so the type alone does not decide the layout.
 */
public class AqPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {
    /**
     * Used by Glide.with, QrCodeUtils and resource decoding in every binder.
     */
    public final Context context;

    /**
     * Besides the three layouts, view_background is registered as a child-click view, so taps on
     * it are reported through the adapter's item child click listener.
     */
    public AqPosterShareAdapter(Context context) {
        addItemType(1, R.layout.bottom_poster_share_big_aq);
        addItemType(2, R.layout.bottom_poster_share_small_aq);
        addItemType(3, R.layout.bottom_poster_share_3_aq);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    /**
     * Reads the poster from getSharePoster, whereas the other two binders use getCoverImg. It
     * paints a white rounded background on layout_bottom, sets the app icon and title, fills the
     * date as three fields and shows the QR code. It then loads the blurred background.
     */
    public final void bindBigItem(BaseViewHolder baseViewHolder, SharePosterBean sharePosterBean) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        // The 12dp corner radius is converted to pixels; a new drawable is built on every bind.
        shape.setCornerRadius(DensityUtils.dp2px(12));
        baseViewHolder.getView(R.id.layout_bottom).setBackground(shape);

        ShareInfo shareInfo = sharePosterBean.getShareInfo();

        baseViewHolder.<ImageView>getView(R.id.app_img).setImageResource(R.mipmap.icon);


        ImageView posterImg = baseViewHolder.getView(R.id.poster_img);
        String sharePoster = shareInfo.getSharePoster();
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(posterImg);

        baseViewHolder.setText(R.id.poster_title, shareInfo.getShareTitle());

        View posterBg = baseViewHolder.getView(R.id.v_poster_bg);

        TextView year = baseViewHolder.getView(R.id.tv_poster_time_year);
        TextView month = baseViewHolder.getView(R.id.tv_poster_time_month);
        TextView day = baseViewHolder.getView(R.id.tv_poster_time_day);

        // Date views are written only when pubTime is non-empty; otherwise they keep what the
        // layout or an earlier bind left in them. Only a "yyyy-MM-dd" prefix is parsed.
        if(!TextUtils.isEmpty(shareInfo.getPubTime())){
            Date parse = DateUtils2.parseDate(shareInfo.getPubTime(),"yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            int y = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1: a date in March gives MONTH 2, shown
            // as "03" after padTwoDigits.
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            year.setText(String.valueOf(y));
            month.setText(padTwoDigits(m));
            day.setText(padTwoDigits(d));
        }

        ImageView ivEr = baseViewHolder.getView(R.id.er_img);
        // A QR bitmap already on ShareInfo wins. Otherwise a 160dp square code is generated from
        // getRemoveDetailParamShareUrl, with null where the other binders pass the app logo
        // bitmap.
        if (null == shareInfo.getBitmap()) {
            Bitmap erBitmap = QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(160), SizeUtils.dp2px(160), null, null,true);
            ivEr.setImageBitmap(erBitmap);
        } else {
            ivEr.setImageBitmap(shareInfo.getBitmap());
        }


        //模糊背景
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(sharePoster,0.25f));
        // The same poster URL is loaded a second time with the blur transform. The listener puts
        // the result on v_poster_bg; the empty ViewTarget ties the request to that view, so a
        // rebind cancels the earlier load.
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Returning false lets Glide pass the failure on to the target; nothing
                        // here touches v_poster_bg, so it keeps its current background.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The blurred drawable becomes v_poster_bg's background. Returning false
                        // still lets Glide deliver it to the target, whose onResourceReady does
                        // nothing.
                        posterBg.setBackground(drawable);
                        return false;
                    }
                })
                .into(new ViewTarget<View, Drawable>(posterBg) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }
                });
    }

    /**
     * Binds the type-3 layout from getCoverImg with the white slogan icon and a QR code carrying
     * the app logo. The blurred cover is applied twice, to v_poster_bg and to the whole
     * cl_container, and the date is parsed by splitting the string into month, day and time.
     */
    public final void bindThreeItem(BaseViewHolder baseViewHolder, SharePosterBean sharePosterBean) {
        ShareInfo shareInfo = sharePosterBean.getShareInfo();
        // Only list pattern 8 gets the 20dp bottom margin on cl_poster. The cast requires
        // cl_poster's parent to be a FrameLayout, or it throws ClassCastException.
        if (shareInfo.getmListPattern() == 8){
            View view = baseViewHolder.getView(R.id.cl_poster);
            FrameLayout.LayoutParams clParam = (FrameLayout.LayoutParams) view.getLayoutParams();
            clParam.bottomMargin = SizeUtils.dp2px(20);
            view.setLayoutParams(clParam);
        }
        ImageView ivSlogan = baseViewHolder.getView(R.id.iv_slogan);
        // The slogan is looked up by file name through ThemeIconUtils; this layout takes the white
        // variant, bindSmallItem the plain one.
        ThemeIconUtils.setImageResourceByName(ivSlogan,"icon_aq_slogan_white.png");

        ImageView posterImg = baseViewHolder.getView(R.id.poster_img);
        String sharePoster = shareInfo.getCoverImg();
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(posterImg);

        baseViewHolder.setText(R.id.poster_title, shareInfo.getShareTitle());

        View posterBg = baseViewHolder.getView(R.id.v_poster_bg);
        View baseView = baseViewHolder.getView(R.id.cl_container);

        ImageView ivEr = baseViewHolder.getView(R.id.er_img);

        // Decoded from the app logo resource on each bind, before the branch below decides whether
        // a QR code is generated.
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getAppLogoResId(context));

        if (null == shareInfo.getBitmap()) {
            Bitmap erBitmap = QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(160), SizeUtils.dp2px(160), logoBitmap, null,true);
            ivEr.setImageBitmap(erBitmap);
        } else {
            ivEr.setImageBitmap(shareInfo.getBitmap());
        }


        //模糊背景
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(sharePoster,0.25f));


        // Both blurred loads share the same options object, and so one BlurTransformation built
        // from the cover URL and 0.25f.
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The first blurred result goes to v_poster_bg, as in bindBigItem.
                        posterBg.setBackground(drawable);
                        return false;
                    }
                })
                .into(new ViewTarget<View, Drawable>(posterBg) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }
                });

        //模糊背景
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The second load paints cl_container itself. Each request has its own
                        // ViewTarget on a different view, so neither cancels the other.
                        baseView.setBackground(drawable);
                        return false;
                    }
                })
                .into(new ViewTarget<View, Drawable>(baseView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }
                });

        LinearLayout timeLayout = baseViewHolder.getView(R.id.ll_time);
        String timePubSource = shareInfo.getPubTime();
        // The value is split on a space, then the date on "-" and the time on ":". For "A-B-C
        // h:m:s", tv_month shows "A/B", tv_day shows "C" and tv_time shows "h:m".
        if (!TextUtils.isEmpty(timePubSource)) {
            timeLayout.setVisibility(View.VISIBLE);
            try {
                String[] split = timePubSource.split(" ");
                String[] split2 = split[0].split("-");
                baseViewHolder.setText(R.id.tv_month, split2[0] + "/" + split2[1]);
                baseViewHolder.setText(R.id.tv_day, split2[2]);
                // A value without a space has no time part, so tv_time is cleared.
                if (split.length > 1) {
                    String[] split3 = split[1].split(":");
                    baseViewHolder.setText(R.id.tv_time, split3[0] + ":" + split3[1]);
                } else {
                    baseViewHolder.setText(R.id.tv_time, "");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // GONE collapses the date row's space; bindSmallItem uses INVISIBLE, which keeps it.
            timeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the small layout from getCoverImg with the default slogan icon and the fixed
     * icon_aq_poster_bg image looked up by name. It shows a QR code with the app logo and parses
     * the date by splitting, as bindThreeItem does. No blurred background is loaded here.
     */
    public final void bindSmallItem(BaseViewHolder baseViewHolder, SharePosterBean sharePosterBean) {
        ShareInfo shareInfo = sharePosterBean.getShareInfo();
        if (shareInfo.getmListPattern() == 8){
            View view = baseViewHolder.getView(R.id.cl_poster);
            FrameLayout.LayoutParams clParam = (FrameLayout.LayoutParams) view.getLayoutParams();
            clParam.bottomMargin = SizeUtils.dp2px(20);
            view.setLayoutParams(clParam);
        }
        ImageView ivSlogan = baseViewHolder.getView(R.id.iv_slogan);
        ThemeIconUtils.setImageResourceByName(ivSlogan,"icon_aq_slogan.png");

        ImageView posterImg = baseViewHolder.getView(R.id.poster_img);
        String sharePoster = shareInfo.getCoverImg();
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(posterImg);

        baseViewHolder.setText(R.id.poster_title, shareInfo.getShareTitle());

        //背景图片
        baseViewHolder.<ImageView>getView(R.id.view_full_screen).setImageResource(ResourceUtils.getResIdByName(context, "icon_aq_poster_bg"));


        ImageView ivEr = baseViewHolder.getView(R.id.er_img);
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getAppLogoResId(context));
        if (null == shareInfo.getBitmap()) {
            Bitmap erBitmap = QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(160), SizeUtils.dp2px(160), logoBitmap, null,true);
            ivEr.setImageBitmap(erBitmap);
        } else {
            ivEr.setImageBitmap(shareInfo.getBitmap());
        }


        LinearLayout timeLayout = baseViewHolder.getView(R.id.ll_time);
        String timePubSource = shareInfo.getPubTime();
        if (!TextUtils.isEmpty(timePubSource)) {
            timeLayout.setVisibility(View.VISIBLE);
            try {
                String[] split = timePubSource.split(" ");
                String[] split2 = split[0].split("-");
                baseViewHolder.setText(R.id.tv_month, split2[0] + "/" + split2[1]);
                baseViewHolder.setText(R.id.tv_day, split2[2]);
                if (split.length > 1) {
                    String[] split3 = split[1].split(":");
                    baseViewHolder.setText(R.id.tv_time, split3[0] + ":" + split3[1]);
                } else {
                    baseViewHolder.setText(R.id.tv_time, "");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // INVISIBLE keeps ll_time's space, so the card layout does not shift when there is no
            // date.
            timeLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * A null ShareInfo returns before any binding, so the holder keeps whatever it last showed.
     * isBig is checked before the item type: a big bean of type 3 still gets bindBigItem, and a
     * non-big bean of type 1 falls through to bindSmallItem.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SharePosterBean sharePosterBean) {
        if (sharePosterBean.getShareInfo() == null) {
            return;
        }
        if (sharePosterBean.isBig()) {
            bindBigItem(baseViewHolder, sharePosterBean);
        } else {
            if (sharePosterBean.getItemType() == 3) {
                bindThreeItem(baseViewHolder, sharePosterBean);
            } else {
                bindSmallItem(baseViewHolder, sharePosterBean);
            }
        }

        // Runs after the binder, so these tweaks override it. getViewOrNull is used because each
        // layout holds only some of these ids; a missing view is skipped instead of throwing.
        if (TenantUtils.isTenantI1()) {
            View tvTitle = baseViewHolder.getViewOrNull(R.id.tv_slogan);

            View tvOne = baseViewHolder.getViewOrNull(R.id.tv_poster_text_one);
            View tvTwo = baseViewHolder.getViewOrNull(R.id.tv_poster_text_two);
            TextView tvSubTitle = baseViewHolder.getViewOrNull(R.id.poster_title);
            TextView tvDay = baseViewHolder.getViewOrNull(R.id.tv_day);

            ImageView er = baseViewHolder.getViewOrNull(R.id.er_img);
            if (tvOne != null) {
                tvOne.setVisibility(View.GONE);
            }
            if (tvTwo != null) {
                tvTwo.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
            if (tvSubTitle != null) {
                // No extra spacing and a multiplier of 1, the TextView default.
                tvSubTitle.setLineSpacing(0, 1);
            }
            if (tvDay != null) {
                tvDay.setLineSpacing(0, 1);
            }
            if (er != null){
                ViewGroup.LayoutParams layoutParams = er.getLayoutParams();
                // The QR view is resized to a fixed 66dp square; the cast truncates the pixel
                // value to int.
                layoutParams.width = (int)DensityUtils.dp2px(66);
                layoutParams.height=(int)DensityUtils.dp2px(66);
                er.setLayoutParams(layoutParams);

            }
        }
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    public final String padTwoDigits(int x){
        return x > 9 ? String.valueOf(x) : "0"+x;
    }
}
