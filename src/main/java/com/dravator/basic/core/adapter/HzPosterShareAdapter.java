/*
 * Binds share-poster options as two item types, a big poster (1) and a small one (2). convert
 * skips items without share info and binds only the non-big ones. For those, bindPosterView fills
 * in the slogan, poster image, title, author and a QR code.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.AppConfigUtils;

import com.blankj.utilcode.util.GsonUtils;

public class HzPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public final Context context;

    public HzPosterShareAdapter(Context context) {
        super();
        this.addItemType(1, R.layout.bottom_poster_share_big);
        this.addItemType(2, R.layout.bottom_poster_share_small_hz);
        // Taps on view_background are reported as child clicks to whoever registered a child-click
        // listener.
        this.addChildClickViewIds( R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SharePosterBean bean) {
        if (bean.getShareInfo() == null) {
            return;
        }
        // Big items are left unbound here.
        if (!bean.isBig()) {
            bindPosterView(holder, bean);
        }
    }

    private void bindPosterView(BaseViewHolder holder, SharePosterBean item) {
        ShareInfo mShareInfo = item.getShareInfo();

        // For list pattern 8, the poster's corners are clipped and a 20dp bottom margin is added;
        // the cast requires cl_poster's parent to be a FrameLayout.
        if(mShareInfo.getmListPattern() == 8){
            ConstraintLayout clPoster = holder.getView( R.id.cl_poster);
            clPoster.setClipToOutline(true);
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) clPoster.getLayoutParams();
            layoutParam.bottomMargin = SizeUtils.dp2px( 20.0f);
            clPoster.setLayoutParams(layoutParam);
        }

        String sloganText;
        // The slogan comes from cached JSON stored under "app_mode_last", and a non-empty
        // configured poster slogan overrides it; if no cache parses, the slogan text is not set.
        ExpandInfoResponse expandInfoResponse =
                GsonUtils.fromJson(SpUtils.getString(context, "app_mode_last"),ExpandInfoResponse.class);
        if (expandInfoResponse != null) {
            if (AppConfigUtils.getPosterSlogan().isEmpty()) {
                sloganText = expandInfoResponse.getAppSlogan();
            } else {
                sloganText = AppConfigUtils.getPosterSlogan();
            }
            ((TextView) holder.getView(R.id.tv_slogan)).setText(sloganText);
        }

        ImageView posterImageView = holder.getView(R.id.poster_img);
        String url;
        // Item type 1 shows the share poster image, and other types show the cover image.
        if (item.getItemType() == 1) {
            url = mShareInfo.getSharePoster();
        } else {
            url = mShareInfo.getCoverImg();
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .asDrawable()
                .load(url)
                .fitCenter();

        requestBuilder.placeholder( R.drawable.vc_default_image_16_9)
                .into(posterImageView);

        holder.setText( R.id.poster_title, mShareInfo.getShareTitle());
        ((TextView) holder.getView( R.id.tv_poster_name)).setText(mShareInfo.getAuthor());

        Bitmap bitmap;
        // A prebuilt bitmap is used when present; otherwise a 160dp-square QR code is generated
        // from the share URL on each bind.
        if (mShareInfo.getBitmap() != null) {
            bitmap = mShareInfo.getBitmap();
        } else {
            bitmap = QrCodeUtils.createQrCode(context,
                    mShareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px( 160.0f),
                    SizeUtils.dp2px( 160.0f), null, null, true);
        }

        ImageView imageView = holder.getView( R.id.er_img);

        imageView.setImageBitmap(bitmap);
    }
}
