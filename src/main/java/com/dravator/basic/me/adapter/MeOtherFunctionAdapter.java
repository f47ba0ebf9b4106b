/*
 * Lists extra functions with one view type: each row shows the item's drawable resource and text
 * in recycler_item_me_other_function.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

public class MeOtherFunctionAdapter extends BaseRecyclerAdapter<MeItemBean, XYBaseViewHolder> {

    public MeOtherFunctionAdapter(Context context, List<MeItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_item_me_other_function;
    }

    @Override
    public int getItemType(int position) {
        // Every row reports type 0, so all rows share the single layout from getItemLayoutId.
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder helper, int position, MeItemBean item) {
        // getItem_pic() is used directly as a resource id; there is no URL fallback as in
        // MeItemAdapter.
        helper.setImgViewResource(R.id.iv_img, item.getItem_pic());
        helper.setText(R.id.tv_name, item.getItem_txt());
    }

}
