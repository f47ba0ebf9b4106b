/*
 * Fills each episode row with its title and formatted creation time, and colours the title by
 * comparing the row's id with selectedId. The full bind sets text and colour; the payload bind
 * only recolours, so a change of selection leaves the text untouched.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.rft.R;

import java.util.List;

/**
 * The episode list of the radio on-demand player's dialog; the episode playing is in the theme
 * colour. A change of the playing episode redraws the rows with PAYLOAD_SELECTED.
 */
public class RtfOnDemandListAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public static final int PAYLOAD_SELECTED = 1;

    private String selectedId;

    public RtfOnDemandListAdapter() {
        super(R.layout.rft_item_on_demand_list);
    }

    /**
     * Only stores the id and refreshes no row, so the caller must notify the adapter afterwards or
     * the colours stay as they were.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, DateUtils2.formatDate(item.getCreatetime(), false));
        showSelected(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item, @NonNull List<?> payloads) {
        showSelected(helper, item);
    }

    private void showSelected(BaseViewHolder helper, VodProgramBean item) {
        TextView title = helper.getView(R.id.tv_title);
        // TextUtils.equals treats two nulls as equal, so while selectedId is null a row whose id
        // is also null is coloured as playing.
        title.setTextColor(TextUtils.equals(selectedId, item.getId())
                ? AppThemeInstance.getInstance().getThemeColor2()
                : ContextCompat.getColor(getContext(), R.color.theme_black));
    }
}
