/*
 * Binds a row of navigation entries, each a NewsItemBean carrying a MiniProgramBean with the icon
 * and name. Content type 102 marks a fixed more-services entry drawn from local resources; any
 * other type reads the MiniProgramBean, which must then be non-null. For the J1 tenant the logo is
 * resized to a square whose side is one fifth of the screen width left after subtracting 185dp.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

public class SGYMiddleNavigationAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    public SGYMiddleNavigationAdapter(@Nullable List<NewsItemBean> data) {
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolder, NewsItemBean t) {
        MiniProgramBean miniProgramBean = t.getMiniProgramBean();
        ImageView ivLogo = baseViewHolder.getView(R.id.iv_channel_logo);
        if (TenantUtils.isTenantJ1()) {
            ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
            // For example, a 1080px-wide screen at density 3 gives (1080 - 555) / 5 = 105px for
            // both width and height. Other tenants keep the size set in the layout.
            layoutParams.width = layoutParams.height = (DensityUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(185)) / 5;
            ivLogo.setLayoutParams(layoutParams);
        }
        if (t.getContentType() == 102) {
            baseViewHolder.setText(R.id.tv_channel_name, R.string.string_more_service);
            ivLogo.setImageResource(R.drawable.ic_more_service_jxxw);
        } else {
            // An icon string that names a bundled drawable is shown directly. Otherwise the same
            // string goes to ImageLoader2, with vc_default_image_1_1 passed for both image
            // arguments.
            Drawable drawable = ResourceUtils.getDrawableByName(getContext(), miniProgramBean.getIcon());
            if (drawable != null) {
                ivLogo.setImageDrawable(drawable);
            } else {
                ImageLoader2.loadWithPlaceholder(1, getContext(), ivLogo, miniProgramBean.getIcon(),
                        R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            String name = miniProgramBean.getName();
            // An empty or null name falls back to getServicename.
            if (TextUtils.isEmpty(name))
                name = miniProgramBean.getServicename();
            baseViewHolder.setText(R.id.tv_channel_name, name);
        }
    }
}
