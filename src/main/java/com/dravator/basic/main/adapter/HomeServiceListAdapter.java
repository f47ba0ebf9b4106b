/*
 * Shows a home service entry as an icon loaded from the service's nested channel.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.main.R;

public class HomeServiceListAdapter extends BaseQuickAdapter<ServiceData, XYBaseViewHolder> {


    public HomeServiceListAdapter() {
        super(R.layout.item_home_service);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceData item) {
        ImageView iv = helper.getView(R.id.iv_service_icon);
        // The icon URL comes from the nested channel, so each ServiceData bound here needs a
        // non-null channel.
        ImageLoader2.load(0, helper.getContext(), iv, item.getChannel().getIcon());
    }
}
