/*
 * Lists CityTreeNode entries by name with the indicator icon always hidden. Every row shows a
 * divider, except that the last data row shows one only when showLastDivider is true.
 */
package com.dravator.basic.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.CityTreeNode;
import com.dravator.basic.news.R;

public class CityPickListAdapter extends BaseQuickAdapter<CityTreeNode, XYBaseViewHolder> {


    /**
     * Defaults to false, which hides the last row's divider. It is only read in convert, so a
     * change through setShowLastDivider appears when the last row is next bound.
     */
    public boolean showLastDivider;

    public CityPickListAdapter() {
        super(R.layout.layout_item_deepth);
    }

    @Override
    public void convert(XYBaseViewHolder helper, CityTreeNode item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getTreeNodeName());
        ((ImageView) helper.getView(R.id.iv_indicator)).setVisibility(View.GONE);
        View view = helper.getView(R.id.line_view);
        // The position minus getHeaderLayoutCount() is compared with the last index to detect the final row.
        if (helper.getItemPosition() - getHeaderLayoutCount() == getData().size() - 1) {
            if (showLastDivider) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }
}
