package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeMoreRightAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceThemeMoreRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {

        // A non-null name is written; with null the title is cleared so no text from a previous
        // binding remains.
        if (item.getServicename() != null) {
            helper.getTextView(R.id.tv_title).setText(item.getServicename());
        } else {
            helper.getTextView(R.id.tv_title).setText("");
        }

    }


}
