/*
 * Binds share-poster cards in two layouts: item type 1 uses the large poster image and any other
 * type uses the cover image. Each card shows the share title, a slogan read from JSON kept in
 * SharedPreferences, and the publish date split into year, month and day. It also shows a QR
 * image, taken from a prebuilt bitmap when one exists or generated from the share URL. Taps on
 * view_background arrive as child clicks.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.DateUtils2;

import java.util.Calendar;
import java.util.Date;

import com.blankj.utilcode.util.GsonUtils;

public class CommonPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public Context context;

    public CommonPosterShareAdapter(Context context) {
        super();
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        // With no share info nothing is bound, so a recycled card keeps its previous contents.
        if (shareInfo == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.poster_img);
        String posterUrl;
        // Item type 1 is the big layout and shows the share poster; the small layout shows the
        // cover image.
        if (item.getItemType() == 1) {
            //大图
            posterUrl = shareInfo.getSharePoster();
        } else {
            //小图
            posterUrl = shareInfo.getCoverImg();
        }
        Glide.with(context).asBitmap().load(posterUrl)
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(imageView);
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());
        TextView year = helper.getView(R.id.tv_poster_time_year);
        TextView month = helper.getView(R.id.tv_poster_time_month);
        TextView day = helper.getView(R.id.tv_poster_time_day);
        // The slogan comes from JSON stored under "app_mode_last". If that JSON does not parse to
        // an object, the slogan view is left unchanged.
        ExpandInfoResponse expandInfoResponse = GsonUtils.fromJson(SpUtils.getString(context, "app_mode_last"), ExpandInfoResponse.class);
        if (expandInfoResponse != null) {
            helper.setText(R.id.tv_slogan, expandInfoResponse.getAppSlogan());
        }
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            // pubTime is parsed with the yyyy-MM-dd pattern, so only its date part is used.
            Date date = DateUtils2.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int nowYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to get the month as written.
            int nowMonth = calendar.get(Calendar.MONTH) + 1;
            int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
            year.setText(String.valueOf(nowYear));
            month.setText(padTwoDigits(nowMonth));
            day.setText(padTwoDigits(nowDay));
        }
        ImageView qrImg = helper.getView(R.id.er_img);
        Bitmap bitmapQrCode;
        // A bitmap already in the share info is preferred; otherwise a 45dp square QR code is
        // generated on each bind.
        if (shareInfo.getBitmap() != null){
            bitmapQrCode = shareInfo.getBitmap();
        } else{
            bitmapQrCode = QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), ((int) DensityUtils2.dpToPx(45.0F)), ((int) DensityUtils2.dpToPx(45.0F)), null, null, true);
        }
        qrImg.setImageBitmap(bitmapQrCode);

    }

    /**
     * 数字补零，9以前都带上 01，02字样
     *
     * @param number
     * @return
     */
    private String padTwoDigits(int number) {
        // Single digits gain a leading zero and larger numbers pass through: 7 becomes "07" and 12
        // stays "12".
        if (number > 9) {
            return String.valueOf(number);
        }
        return "0" + number;
    }
}
