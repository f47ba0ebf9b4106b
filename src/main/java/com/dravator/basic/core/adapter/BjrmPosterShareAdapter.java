/*
 * Binds share-poster cards in a list with two item types: type 1 uses the big layout and type 2
 * the small one, and taps on view_background go to the child-click listener. convert skips any
 * item without ShareInfo and fills only items whose isBig() is false. It does so through
 * bindPoster, which sets the image, the title, the formatted publish date and the QR code on the
 * holder's views.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.Calendar;
import java.util.Date;

public class BjrmPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    /**
     * Context that bindPoster uses for the Glide request and for building the QR code.
     */
    public final Context mContext;

    public BjrmPosterShareAdapter(Context context) {
        addItemType(1, R.layout.bottom_poster_share_big_aq);
        addItemType(2, R.layout.bottom_poster_share_small_bjrm);
        addChildClickViewIds(R.id.view_background);
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        // An item without ShareInfo keeps its inflated views as they are, and an item whose
        // isBig() is true is not filled here at all.
        if(shareInfo == null) return;
        if(!item.isBig()){
            bindPoster(helper, item);
        }
    }

    private void bindPoster(BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        // List pattern 8 adds a bottom margin of SizeUtils.dp2px(20) to the poster card. The cast requires
        // cl_poster to sit directly in a FrameLayout, or it throws ClassCastException.
        if(shareInfo.getmListPattern() == 8){
            RCRelativeLayout posterLayout = helper.getView(R.id.cl_poster);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) posterLayout.getLayoutParams();
            lp.bottomMargin = SizeUtils.dp2px(20);
            posterLayout.setLayoutParams(lp);
        }
        ImageView ivImg = helper.getView(R.id.poster_img);
        String img="";
        // Item type 1 shows the share poster image, and every other type shows the cover image.
        if(item.getItemType() == 1){
            img = shareInfo.getSharePoster();
        }else {
            img = shareInfo.getCoverImg();
        }

        // fitCenter scales the whole image to fit inside the view, and the placeholder shows until
        // the load ends.
        Glide.with(mContext)
                .asDrawable()
                .load(img)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_3_2)
                .into(ivImg);
        helper.setText(R.id.poster_title,shareInfo.getShareTitle());

        TextView tvTime = helper.getView(R.id.tv_poster_time);
        // An empty publish time leaves whatever text the time view already holds.
        if(!TextUtils.isEmpty(shareInfo.getPubTime())){
            // The string is parsed with the pattern yyyy-MM-dd, so the calendar below gets its
            // year, month and day from that form.
            Date date = DateUtils2.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year=calendar.get(Calendar.YEAR);//年份
            // Calendar months count from 0, so the printed month adds 1: a parsed March gives 2
            // here and prints as 3月.
            int month = calendar.get(Calendar.MONTH);//月份
            int day=calendar.get(Calendar.DAY_OF_MONTH);//获得天数

            tvTime.setText(year + "年" + (month+1) + "月" + day + "日");
        }

        ImageView erImg = helper.getView(R.id.er_img);
        // A bitmap already on the ShareInfo is reused. Otherwise a QR code of the share URL,
        // SizeUtils.dp2px(160) on each side, is built on every bind.
        if(shareInfo.getBitmap() != null){
            erImg.setImageBitmap(shareInfo.getBitmap());
        }else {
            Bitmap codeBitmap = QrCodeUtils.createQrCode(mContext, shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160), SizeUtils.dp2px(160), null, null, true);
            erImg.setImageBitmap(codeBitmap);
        }
    }

}
