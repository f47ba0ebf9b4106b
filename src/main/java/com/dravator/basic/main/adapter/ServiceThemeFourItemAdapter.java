/*
 * Binds a service group to a tile that shows its cover image and group name.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeFourItemAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public ServiceThemeFourItemAdapter() {
        super(R.layout.item_service_theme_four);
    }

    /**
     * Cover image and title are set when present, otherwise reset to defaults.
     */
    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        // Both views are set on every bind, so a recycled holder never keeps the previous group's
        // image or title.
        if (item.getCoverImg() != null) {
            helper.setImgView(3, R.id.iv_img, item.getCoverImg(), R.drawable.vc_default_image_1_1);
        } else {
            helper.setImageResource(R.id.iv_img, R.drawable.vc_default_image_1_1);
        }
        if (item.getGroupname() != null) {
            helper.setText(R.id.tv_title, item.getGroupname());
        } else {
            helper.setText(R.id.tv_title, "");
        }
    }
}
