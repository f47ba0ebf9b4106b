/*
 * Binds comments into item_fold_comment: avatar, user name, region, creation time and a
 * collapsible body text. The body is handed to initCollapsedText after the text view has been laid
 * out, so that call sees the view's real width.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.utils.DateUtils2;

public class FoldCommentAdapter extends BaseQuickAdapter<CommentBean, XYBaseViewHolder> {
    public FoldCommentAdapter() {
        super(R.layout.item_fold_comment);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, CommentBean item) {
        // The same circle drawable is passed twice to ImageLoader2 together with the avatar URL.
        int drawable = R.drawable.ic_circle_replace;
        ImageLoader2.loadImage(3, helper.getContext(), helper.getImageView(R.id.iv_head), item.getHeadImg(), drawable, drawable);
        // An empty name hides the view with INVISIBLE and keeps its space, while an empty region
        // below uses GONE and frees its space.
        if (TextUtils.isEmpty(item.getUsername())) {
            helper.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            helper.setVisibility(R.id.tv_user_name, View.VISIBLE);
            helper.setText(R.id.tv_user_name, item.getUsername());
        }

        String region = item.getRegion();
        if (TextUtils.isEmpty(region)) {
            helper.setVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_comment_ip, View.VISIBLE);
            helper.setText(R.id.tv_comment_ip, helper.getContext().getString(R.string.from_format, region));
        }
        helper.setText(R.id.tv_comment_date, DateUtils2.formatTime(item.getCreateTime(), false));
        // txt is preferred; content is used only when txt is empty.
        final String txt = TextUtils.isEmpty(item.getTxt()) ? item.getContent() : item.getTxt();
        final ShrinkTextView tv = helper.getView(R.id.tv_comment_content);
        // Before layout getWidth() returns 0, so posting runs initCollapsedText only after the
        // view is laid out.
        tv.post(() -> initCollapsedText(tv, txt));
    }

    /**
     * Gives the ShrinkTextView its current width before the text.
     */
    public static void initCollapsedText(ShrinkTextView tvComment, String txt) {
        tvComment.initWidth(tvComment.getWidth());
        tvComment.setCloseText(txt);
    }
}
