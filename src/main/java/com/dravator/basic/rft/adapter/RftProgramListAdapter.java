/*
 * Lists episodes through the base recycler adapter, using one item layout for every row. bindItem
 * draws each row from the bean's own select flag, so the highlight changes only after callers
 * update the beans and refresh the rows. rftType picks the cover's default image, and
 * getProgramList hands out a new list each time it is called.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.rft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The episodes of an on-demand programme: cover, title, issue and date; the one playing is in the
 * theme colour.
 */
public class RftProgramListAdapter extends BaseRecyclerAdapter<VodProgramBean, XYBaseViewHolder> {

    /** 2: radio (square covers), otherwise TV. */
    private int rftType;
    private boolean fromNewRft;

    public RftProgramListAdapter(Context context) {
        super(context);
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    public void appendList(List<VodProgramBean> list) {
        append(list);
    }

    public List<VodProgramBean> getProgramList() {
        // A new list on each call, so callers can reorder it without touching the adapter's data;
        // the beans themselves are shared.
        return new ArrayList<>(getDataList());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_on_demand;
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same view type.
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, VodProgramBean item) {
        TextView title = holder.getTextView(R.id.tv_title);
        title.setText(item.getTitle());
        // The selected episode takes the theme's second colour; the others use theme black.
        title.setTextColor(item.isSelect() ? AppThemeInstance.getInstance().getThemeColor2()
                : ContextCompat.getColor(getContext(), R.color.theme_black));
        holder.setText(R.id.tv_time, DateUtils2.formatDate(item.getCreatetime(), false));
        // The period is reformatted as yyyy-MM-dd and placed into period_format; the view is
        // hidden when the period is empty.
        holder.setText(R.id.tv_period, getContext().getString(R.string.period_format,
                DateUtils2.formatPeriodWithPattern(item.getPeriod(), "yyyy-MM-dd")));
        holder.setVisibility(R.id.tv_period, !TextUtils.isEmpty(item.getPeriod()));
        // The small cover wins over the full one; radio rows get a 1:1 default image and every
        // other type gets 4:3.
        ImageLoader2.loadImage(0, getContext(), holder.getImageView(R.id.iv_img),
                TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(),
                rftType == 2 ? R.drawable.vc_default_image_1_1 : R.drawable.vc_default_image_4_3);
    }
}
