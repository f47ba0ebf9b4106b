/*
 * Binds navigation entries from NewsItemBean items into item_eerduosi_middle_navigation. Items
 * with content type 102 become the "more" entry, whose label and icon follow the first matching
 * TenantUtils style check. All other items show the icon and name of their ServiceBean. In
 * five-column navigation the icon view is resized to a square on every bind, and the name comes
 * from getName instead of getServicename.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

public class EerDuoSiMiddleNavigationAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public EerDuoSiMiddleNavigationAdapter(@Nullable List<NewsItemBean> data) {
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolderKt, NewsItemBean newsItemBean) {
        // bean is used only in the non-102 branch below.
        ServiceBean bean = newsItemBean.getServiceBean();
        ImageView imageView = baseViewHolderKt.getView(R.id.iv_channel_logo);

        if (TenantUtils.isFiveColumnNavigation()) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // In five-column mode the icon is a square whose side is a fifth of (screen width
            // minus SizeUtils.dp2px(185)). Integer division drops the remainder.
            int widthHeight = (DensityUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(185)) / 5;
            // Both sides take the same value: at density 3, 185dp is 555px, so a 1080px screen
            // gives (1080 - 555) / 5 = 105px.
            layoutParams.width = layoutParams.height = widthHeight;
            imageView.setLayoutParams(layoutParams);
        }

        // Content type 102 marks the "more" entry. The checks run in order, so a plain-more tenant
        // gets the plain icon even if a later flag is also set, and five-column tenants reach the
        // third branch only when the first two checks fail.
        if (newsItemBean.getContentType() == 102) {
            if (TenantUtils.isPlainMoreStyle()) {
                baseViewHolderKt.setText(R.id.tv_channel_name, R.string.string_more);
                imageView.setImageResource(R.drawable.ic_more_service_zjj);
            } else if (TenantUtils.isServiceMoreStyle() || TenantUtils.isLinkedServiceMoreStyle()) {
                baseViewHolderKt.setText(R.id.tv_channel_name, R.string.string_more_service);
                imageView.setImageResource(R.drawable.ic_more_service_cqlj);
            } else if (TenantUtils.isGridServiceMoreStyle() || TenantUtils.isFiveColumnNavigation()) {
                baseViewHolderKt.setText(R.id.tv_channel_name, R.string.string_more_service);
                imageView.setImageResource(R.drawable.ic_more_service_jxxw);
            } else {
                baseViewHolderKt.setText(R.id.tv_channel_name, R.string.string_more);
                imageView.setImageResource(R.drawable.ic_more_service_eerduosi);
            }
        } else {
            // The icon string is first tried as a local drawable name; only when none exists is it
            // loaded as an image, with the 1:1 default drawable passed twice to ImageLoader2.
            Drawable drawable = ResourceUtils.getDrawableByName(getContext(), bean.getIcon());
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                ImageLoader2.loadImage(1, getContext(), imageView, bean.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            // Five-column mode shows getName(); every other mode shows getServicename().
            if (TenantUtils.isFiveColumnNavigation()) {
                baseViewHolderKt.setText(R.id.tv_channel_name, bean.getName());
            } else {
                baseViewHolderKt.setText(R.id.tv_channel_name, bean.getServicename());
            }
        }
    }
}
