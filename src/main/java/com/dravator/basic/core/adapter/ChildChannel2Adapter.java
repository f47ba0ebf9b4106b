/*
 * Binds channel entries three to a row with an icon and a name. It evens out name widths per
 * column: the constructor stores each column's longest name of at most six characters, and
 * bindItem applies it as the minimum number of ems.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.HashMap;
import java.util.List;

public class ChildChannel2Adapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    /**
     * Keys are columns 0 to 2. It is filled once in the constructor and is not updated for later
     * list changes.
     */
    public final HashMap<Integer, Integer> maxEmsByColumn = new HashMap<>();

    public ChildChannel2Adapter(Context context, List<ChannelBean> datas) {
        super(context, datas);
        // Longest name (at most 6 chars) per column of a three-column grid
        int itemCount = datas.size();
        for(int i = 0; i < itemCount; i++){
            // A null name here throws NullPointerException, so every item needs one.
            int nameLength = datas.get(i).getName().length();
            int column = i % 3;
            Object objMax = maxEmsByColumn.get(column);
            int maxvalue = objMax == null ? 0 : ((int)objMax);
            // Example: names of lengths 3, 6, 8 and 4 at positions 0 to 3 give column 0 the value
            // 4 and column 1 the value 6. Column 2 stays empty because 8 is too long.
            if(nameLength <= 6 && nameLength > maxvalue){
                maxEmsByColumn.put(column, nameLength);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_middle_navigation_2;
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
        // A local drawable for the thumb is preferred. Otherwise ImageLoader loads it, using the
        // default square image as placeholder and error image.
        Drawable drawable = ResourceUtils.getLocalDrawable(getContext(), channelBean.getThumb());
        if (drawable != null) {
            ivLogo.setImageDrawable(drawable);
        }else {
            ImageLoader.loadImage(1, holder.getContext(), ivLogo, channelBean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }
        String name = channelBean.getName();
        if (!TextUtils.isEmpty(name) && name.length() > 6) {
            // A name of more than 6 characters shows its first 5 plus an ellipsis.
            name = name.substring(0, 5) + "…";
        }
        TextView textView = holder.getView(R.id.tv_channel_name);
        textView.setText(name);

        int column = i % 3;
        Object objMax = maxEmsByColumn.get(column);
        // Columns without an entry use 6 ems.
        int maxEms = objMax == null ? 6 : ((int)objMax);
        textView.setMinEms(maxEms);
    }
}
