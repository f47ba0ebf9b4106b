/*
 * Binds channel entries three to a row, each with an icon, a name and a divider after columns 0
 * and 1. The constructor records each column's longest name of up to six characters. bindItem
 * turns that into a minimum width in ems, so names within one column line up.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.HashMap;
import java.util.List;

public class ChildChannel1Adapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    /**
     * Maps column 0 to 2 to a length. Only the constructor writes it, so later list changes leave
     * it as it is.
     */
    public final HashMap<Integer, Integer> maxEmsByColumn = new HashMap<>();

    public ChildChannel1Adapter(Context context, List<ChannelBean> datas) {
        super(context, datas);
        // Longest name (at most 6 chars) per column of a three-column grid
        int itemCount = datas.size();
        for(int i = 0; i < itemCount; i++){
            // Every item needs a non-null name here.
            int nameLength = datas.get(i).getName().length();
            int column = i % 3;
            Object objMax = maxEmsByColumn.get(column);
            int maxvalue = objMax == null ? 0 : ((int)objMax);
            // Example: lengths 4, 2, 7 and 5 at positions 0 to 3 give column 0 the value 5 and
            // column 1 the value 2. Column 2 gets no entry because 7 is over 6.
            if(nameLength <= 6 && nameLength > maxvalue){
                maxEmsByColumn.put(column, nameLength);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_middle_navigation_1;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int i, ChannelBean channelBean) {
        if(channelBean == null){
            return;
        }
        ImageView ivLogo = holder.getView(R.id.iv_channel_logo);
        // A local drawable found for the thumb value wins. Otherwise ImageLoader fetches the
        // thumb, with the default image as both placeholder and error image.
        Drawable drawable = ResourceUtils.getLocalDrawable(getContext(), channelBean.getThumb());
        if (drawable != null) {
            ivLogo.setImageDrawable(drawable);
        }else {
            ImageLoader.loadImage(1, holder.getContext(), ivLogo, channelBean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }
        String name = channelBean.getName();
        if (!TextUtils.isEmpty(name) && name.length() > 6) {
            // Keeps 5 characters plus an ellipsis, so a shown name never exceeds 6, the same cap
            // as the column widths.
            name = name.substring(0, 5) + "…";
        }
        TextView textView = holder.getView(R.id.tv_channel_name);
        textView.setText(name);

        int column = i % 3;
        Object objMax = maxEmsByColumn.get(column);
        // A column with no entry, like column 2 above, falls back to 6 ems.
        int maxEms = objMax == null ? 6 : ((int)objMax);
        textView.setMinEms(maxEms);

        View vDivider = holder.getViewOrNull(R.id.v_divider);
        if(vDivider != null){
            if(column < 2){
                vDivider.setVisibility(View.VISIBLE);
            }else {
                vDivider.setVisibility(View.GONE);
            }
        }
    }
}
