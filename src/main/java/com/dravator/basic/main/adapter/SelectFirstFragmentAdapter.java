/*
 * Shows cards of start pages the user can choose and marks one as selected, keeping the choice in
 * shared preferences under selectFragmentType. convert fills a card's texts and icon, re-reads the
 * stored choice and styles the card through updateSelectState. A click stores the new position and
 * rebinds every card.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.SelectFragmentBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.ThemeIconUtils;

import java.util.List;

public class SelectFirstFragmentAdapter extends BaseQuickAdapter<SelectFragmentBean, BaseViewHolder> {
    /**
     * These view fields are overwritten on every convert with the views of the holder being bound.
     * updateSelectState styles whatever they point to, so it must run right after they are set.
     */
    public MaterialCardView cardView;
    public ImageView        fragmentIcon;
    public ImageView        selectIcon;
    public TextView      descView;
    public TextView      nameView;
    /**
     * Absolute adapter position of the chosen card; it is 1 when nothing is stored, so the second
     * card starts selected.
     */
    public int              selectedPosition = 1;

    public SelectFirstFragmentAdapter(List<SelectFragmentBean> data) {
        super(R.layout.item_select_first_fragment, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SelectFragmentBean media) {
        cardView     = holder.getView(R.id.cv_fragment);
        fragmentIcon = holder.getView(R.id.iv_fragment);
        descView     = holder.getView(R.id.tv_desc);
        selectIcon   = holder.getView(R.id.iv_select);
        nameView     = holder.getView(R.id.tv_name);


        descView.setText(media.getTvDesc());
        nameView.setText(media.getTvName());
        ThemeIconUtils.setImageResourceByName(fragmentIcon, media.getFragmentId());

        // Re-read on every bind, so each card matches the position the last click stored.
        selectedPosition = SpUtils.getInt(getContext(), "selectFragmentType", 1);
        updateSelectState(holder.getAbsoluteAdapterPosition() == selectedPosition);

        holder.itemView.setOnClickListener(view -> onItemClicked(holder,view));
    }


    public int getSelectedPosition(){
        return selectedPosition;
    }


    public final void onItemClicked(BaseViewHolder helper,View view) {
        int adapterPosition = helper.getAbsoluteAdapterPosition();
        // Clicking the card that is already selected does nothing. Otherwise the full refresh
        // rebinds all cards, so the old card loses its highlight.
        if (selectedPosition != adapterPosition) {
            selectedPosition = adapterPosition;
            SpUtils.putInt(getContext(), "selectFragmentType", selectedPosition);
            notifyDataSetChanged();
        }
    }


    public void updateSelectState(boolean isSelected) {
        if (isSelected) {
            // Tenant G gets a green stroke and check; G1 and every other tenant get blue.
            if (TenantUtils.isTenantG()) {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.green_00cc74));
                selectIcon.setImageResource(R.mipmap.ic_selected_green_circle);
            }
            else  if (TenantUtils.isTenantG1()) {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.blue_4982ff));
                selectIcon.setImageResource(R.mipmap.ic_selected_blue_circle);
            }
            else {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.blue_4982ff));
                selectIcon.setImageResource(R.mipmap.ic_selected_blue_circle);
            }
        } else {
            cardView.setStrokeColor(getContext().getResources().getColor(R.color.gray_e5e5e5));
            selectIcon.setImageResource(R.mipmap.ic_unselected_circle);
        }
    }

}
