/*
 * Binds paper article results into item_front_page rows. For each non-null item, convert sets the
 * title when it is non-empty. It then tints a gray dot drawable with the app's second theme color
 * and uses it as the background of the rounded circle layout.
 */
package com.dravator.basic.news.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

public class FrontPageListAdapter extends BaseQuickAdapter<PaperArticleResult, BaseViewHolder> {

    public FrontPageListAdapter(List<PaperArticleResult> data) {
        super(R.layout.item_front_page, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PaperArticleResult item) {
        if(null != item){
            String title = item.getTitle();
            // A null or empty title skips setText, so the view keeps whatever text it already
            // holds.
            if (!TextUtils.isEmpty(title)) {
                holder.<TextView>getView(R.id.tv_title).setText(title);
            }
            RCRelativeLayout rlCircle = holder.getView(R.id.rl_circle);
            int themeColor = AppThemeInstance.getInstance().getThemeColor2();
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_gray_point);
            // If getDrawable returns null, setBackground(null) clears the circle's background.
            // SRC_ATOP keeps the shape's alpha but paints it in the theme color.
            if(null!= drawable){
                drawable.setColorFilter(themeColor,PorterDuff.Mode.SRC_ATOP);
            }
            rlCircle.setBackground(drawable);
        }
    }
}
