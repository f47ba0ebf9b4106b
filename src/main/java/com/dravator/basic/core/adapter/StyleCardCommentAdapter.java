/*
 * Shows at most two comment posts under a card. Each row has an avatar, user name, comment text
 * and a praise count whose trailing icon shows whether the post is praised. The avatar and the
 * name are registered as child click targets, so the host can react to taps on them.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.city.CityPostBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class StyleCardCommentAdapter extends BaseQuickAdapter<CityPostBean, BaseViewHolder> {

    public StyleCardCommentAdapter(List<CityPostBean> data) {
        super(R.layout.news_item_style_card_comment, data);
        addChildClickViewIds(R.id.iv_avatar, R.id.tv_name);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CityPostBean item) {
        // A null item returns early and leaves the recycled row's views as they were.
        if (null == item) {
            return;
        }
        RCImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoader2.loadImage(3, ivAvatar.getContext(), ivAvatar, item.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_content, item.getTitle());
        TextView tvPraise = helper.getView(R.id.tv_parise);
        tvPraise.setText(String.valueOf(item.getPraiseCount()));
        Drawable drawable = null;
        // Only the value 1 counts as praised; any other value, including 0, shows the unselected
        // icon.
        if(item.getIsPraise() == 1){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_praise_comment_selected);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_praise_comment);
        }
        if (drawable != null) {
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // This is called even when the drawable is null, in which case the right-hand icon is
        // removed.
        tvPraise.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at two whatever the data size. For example, a list of 5 shows 2 rows and a
        // list of 1 shows 1.
        return Math.min(2, super.getItemCount());
    }
}
