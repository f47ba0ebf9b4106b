/*
 * Binds organisation entries into a list with one layout that shows only each item's name in
 * tv_title.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.main.R;

public class OrganRightAdapter extends BaseQuickAdapter<OrganBean, XYBaseViewHolder> {

    public OrganRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, OrganBean item) {
        // A null item is skipped, which leaves the recycled row's previous text in place.
        if (item != null) {
            helper.getTextView(R.id.tv_title).setText(item.getName());
        }
    }
}
