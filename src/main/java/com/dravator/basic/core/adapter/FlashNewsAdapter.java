/*
 * Binds news items into item_flash_list cards sized so that two fit across the screen. Each bind
 * sets the card width and applies the theme's list image ratio and corner radius to the cover
 * image. It then loads the cover with an image type derived from that ratio and fills in the title
 * and time.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import nav.ImageRatioHelper;

public class FlashNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public FlashNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.item_flash_list;
    }

    @Override
    public int getItemType(int position) {
        // Every position reports type 0, so all rows use the one layout.
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean data) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        int itemSpace = (int) DensityUtils.dp2px(holder.getContext(), 10f);
        int screenWidth = DensityUtils.getScreenWidth(holder.getContext());
        // The width is the screen width minus two 10dp gaps, halved: at density 3 a 1080px screen
        // gives (1080 - 60) / 2 = 510px.
        int itemWidth = (screenWidth - 2 * itemSpace) / 2;
        params.width = itemWidth;
        holder.itemView.setLayoutParams(params);

        RCImageView imageView = holder.getView(R.id.iv_pic);
        // The same ratio string sets the ConstraintLayout dimensionRatio and, through
        // ImageRatioHelper, the image type used for loading.
        String imageRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        params2.dimensionRatio = imageRatio;
        imageView.setLayoutParams(params2);
        // The radius is set on every bind, 0 when the theme disables image rounding, so a reused
        // view never keeps an old value.
        imageView.setRadius(AppThemeInstance.getInstance().isImageRadianEnabled() ? SizeUtils.dp2px(AppConfigUtils.getImageRadius()) : 0);
        holder.setImgView(R.id.iv_pic, data.getMCoverImg_s(), ImageRatioHelper.getInstance().getImageType(imageRatio));
        holder.setText(R.id.tv_title, data.getTitle(true));
        holder.setText(R.id.tv_time, data.getPublishTime());
    }
}
