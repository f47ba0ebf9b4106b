/*
 * Shows media groups as an icon and a short name. The icon is the logo when one exists. Without a
 * logo, it is the name's first character on a faint theme-coloured background, and with neither it
 * is the placeholder drawable.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.subscribe.R;

public class MediaClassificationAdapter extends BaseRecyclerAdapter<MediaGroupItemBean, XYBaseViewHolder> {

    public MediaClassificationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_item_media_classify;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, MediaGroupItemBean entry) {
        ImageView imageView = holder.getImageView(R.id.iv_img);
        TextView textView = holder.getTextView(R.id.tv_head);
        String name = entry.getName();
        // Visibility is reset on every bind because holders are recycled. The no-logo branch then
        // swaps the two views.
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(entry.getLogo())) {
            ImageLoader2.loadImageWithDefault(3, holder.getContext(), imageView, entry.getLogo(), R.drawable.ic_circle_replace);
        } else if (!TextUtils.isEmpty(name)) {
            // No logo: show the first character on a tinted background
            imageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
            // The branch guarantees a non-empty name, so taking the first character is safe from
            // an index error.
            textView.setText(name.substring(0, 1));
            int color = AppThemeInstance.getInstance().getThemeColor2();
            textView.setTextColor(color);
            // An alpha of 25 out of 255 gives a background of about 10% opacity in the theme
            // colour.
            textView.setBackgroundColor(ColorUtils.setAlphaComponent(color, 25));

        } else {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        }

        TextView textView1 = (TextView) holder.getView(R.id.tv_name);
        // Names longer than four characters are cut. For example, "Health" shows "Heal...".
        // Shorter names and null are passed through unchanged.
        if (name != null && name.length() > 4) {
            textView1.setText(name.substring(0, 4) + "...");
        } else {
            textView1.setText(name);
        }

    }
}
