package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeHeaderItemAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceThemeHeaderItemAdapter() {
        super(R.layout.item_service_theme_header);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {
        // A null icon skips loading and shows the default image; an empty string
        // is still loaded.
        if (item.getIcon() != null) {
            helper.setImgView(5, R.id.iv_img, item.getIcon(), R.drawable.vc_default_image_1_1);
        } else {
            helper.setImageResource(R.id.iv_img, R.drawable.vc_default_image_1_1);
        }
    }


}
