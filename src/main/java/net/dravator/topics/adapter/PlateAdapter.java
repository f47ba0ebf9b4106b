/*
 * Lists community boards, one fixed item layout per row, and ticks the row whose code equals
 * selectedCode in the theme colour. Rows are recycled, so bindItem sets the tick's visibility and
 * the name's colour on every path. setSelectedCode changes the selection and rebinds every row,
 * which moves the tick.
 */
package net.dravator.topics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import net.dravator.topics.R;

public class PlateAdapter extends BaseRecyclerAdapter<CommunityChannelBean, XYBaseViewHolder> {

    /**
     * A null or unmatched code leaves every row unticked, because equals then returns false for
     * all rows.
     */
    public String selectedCode;

    public PlateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.sc_item_bbs;
    }

    @Override
    public int getItemType(int position) {
        // Every row uses one view type, so all rows share the layout from getItemLayoutId.
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, CommunityChannelBean entity) {
        TextView tvName = holder.getTextView(R.id.tv_name);
        ImageView ivTick = holder.getImageView(R.id.iv_tick);
        tvName.setText(entity.getName());
        // getCode() is dereferenced, so each item needs a non-null code or binding throws.
        if (entity.getCode().equals(selectedCode)) {
            ivTick.setVisibility(View.VISIBLE);
            // Colour type 0 picks blue; any other value picks red, for both the name text and the
            // tick tint.
            if (AppThemeInstance.getInstance().getColorType() == 0) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.color_theme_blue));
                ivTick.setColorFilter(ContextCompat.getColor(context, R.color.color_theme_blue));
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
                ivTick.setColorFilter(ContextCompat.getColor(context, R.color.color_theme_red));
            }
        } else {
            ivTick.setVisibility(View.GONE);
            tvName.setTextColor(context.getResources().getColor(R.color.theme_black));
        }
        // A disabled board hides its name and tick even when it is the selected one; other views
        // in the row are left as they are.
        if (entity.getIsEnable() > 0) {
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
            ivTick.setVisibility(View.GONE);
        }
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
        // A full rebind is needed because both the old and the new selected rows must redraw.
        notifyDataSetChanged();
    }
}
