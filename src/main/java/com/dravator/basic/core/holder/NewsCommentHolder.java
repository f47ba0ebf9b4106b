/*
 * Binds a news comment row and exposes its steps as static helpers that the detail, popup and
 * reply holders reuse. bindData runs bindComment for the visible fields, then bindActions, which
 * routes reply, praise and more-menu clicks through dispatchClick to the adapter's
 * ItemViewClickListener. It finishes with bindChildren, which fills a nested list of up to two
 * replies. Each helper looks its views up and skips any that the current layout lacks, so one set
 * of helpers serves several layouts. No state is kept: every value comes from the bound bean or
 * UserManager.
 */
package com.dravator.basic.core.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.utils.DateUtils2;

import java.util.List;

import app.user.UserManager;

/**
 * 新闻评论（类型 11）：头像、昵称、地区、时间、内容和点赞；最多两条回复，点回复区进入评论详情。
 * 回复、点赞、删除（自己的评论）交给 adapter 的 ItemViewClickListener
 */
public class NewsCommentHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, CommentBean item, int position) {
        bindComment(helper, item);
        bindActions(getAdapter(), helper, item.getUserId(), position);
        // Replies become type 12 rows in a fresh child adapter. The parent's position is passed
        // down, so a reply click reports the parent comment.
        bindChildren(getAdapter(), helper, item.getList(), 12, position);
    }

    /**
     * 最多两条回复（类型 childType 的行），点任一回复都进入评论详情
     */
    public static <T> void bindChildren(BaseRecyclerAdapter adapter, XYBaseViewHolder helper, List<T> list, int childType, int position) {
        RecyclerView children = helper.findViewById(R.id.rlv_child_comment);
        if (children == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            children.setVisibility(View.GONE);
            return;
        }
        children.setVisibility(View.VISIBLE);
        // The RecyclerView is reused across binds, so the layout manager is created only the first
        // time.
        if (children.getLayoutManager() == null) {
            children.setLayoutManager(new LinearLayoutManager(helper.getContext()));
        }
        // A new adapter is built on each bind, so the rows come only from the current comment's
        // list.
        CommentCommonAdapter<T> childAdapter = new CommentCommonAdapter<>(helper.getContext());
        childAdapter.setType(childType);
        // With five replies, only indexes 0 and 1 become rows. With one or two replies, the list
        // passes through as is.
        childAdapter.replaceList(true, list.size() > 2 ? list.subList(0, 2) : list);
        // Each reply click reports the parent's position, with the children RecyclerView as the
        // clicked view rather than the reply row.
        childAdapter.setItemClickListener((index, data, itemView) -> dispatchClick(adapter, children, position));
        children.setAdapter(childAdapter);
    }

    /**
     * 头像、昵称、地区、时间、内容与点赞
     */
    public static void bindComment(XYBaseViewHolder helper, CommentBean item) {
        // The text falls back to content only when txt is null or empty.
        bindRow(helper, item.getHeadImg(), item.getUsername(), item.getRegion(), item.getCreateTime(),
                TextUtils.isEmpty(item.getTxt()) ? item.getContent() : item.getTxt(), item.getPraiseNum(), item.getIsPraise());
    }

    public static void bindRow(XYBaseViewHolder helper, String head, String name, String region, String time, String text, int praiseNum, int isPraise) {
        View ivHead = helper.findViewById(R.id.iv_head);
        if (ivHead != null) {
            ImageLoader2.loadImage(3, helper.getContext(), helper.getImageView(R.id.iv_head), head, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }
        setTextOrHide(helper, R.id.tv_user_name, name);
        // An empty region becomes null, so setTextOrHide hides the label instead of formatting an
        // empty value.
        setTextOrHide(helper, R.id.tv_comment_ip, TextUtils.isEmpty(region) ? null : helper.getContext().getString(R.string.from_format, region));
        setTextOrHide(helper, R.id.tv_comment_date, TextUtils.isEmpty(time) ? null : DateUtils2.formatTime(time, false));
        setTextOrHide(helper, R.id.tv_comment_content, text);
        TextView tvPraise = helper.findViewById(R.id.tv_comment_praise);
        if (tvPraise != null) {
            bindPraise(tvPraise, praiseNum, isPraise);
        }
    }

    private static void setTextOrHide(XYBaseViewHolder helper, int id, String text) {
        TextView view = helper.findViewById(id);
        if (view == null) {
            return;
        }
        // The text is set even when the view is hidden, so a recycled view drops the previous
        // comment's text.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    /**
     * 点赞数与图标：未赞为普通图标，已赞为主题色图标
     */
    public static void bindPraise(TextView textView, int praiseNum, int isPraise) {
        textView.setText(NumberFormatUtils.formatCount(praiseNum));
        Drawable drawable;
        // Only 0 means not praised; any other value, such as 1 or -1, takes the themed branch.
        if (isPraise == 0) {
            drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_news_praise_xs);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black_comment));
        } else {
            int color = AppThemeInstance.getInstance().getThemeColor2();
            drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (drawable != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            textView.setTextColor(color);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 回复（可评论时）、点赞、删除（自己的评论）交给 adapter 的点击监听
     */
    public static void bindActions(BaseRecyclerAdapter adapter, XYBaseViewHolder helper, String userId, int position) {
        View reply = helper.findViewById(R.id.iv_comment_action);
        if (reply != null) {
            // The reply button shows for any adapter that is not a CommentCommonAdapter. For a
            // CommentCommonAdapter, it shows only when isCompact returns true.
            boolean canComment = !(adapter instanceof CommentCommonAdapter) || ((CommentCommonAdapter) adapter).isCompact();
            reply.setVisibility(canComment ? View.VISIBLE : View.GONE);
            reply.setOnClickListener(v -> dispatchClick(adapter, v, position));
        }
        View praise = helper.findViewById(R.id.tv_comment_praise);
        if (praise != null) {
            praise.setOnClickListener(v -> dispatchClick(adapter, v, position));
        }
        View more = helper.findViewById(R.id.iv_more);
        if (more != null) {
            // The more button is visible only on the signed-in user's own comments, though its
            // click handler is attached either way.
            more.setVisibility(isMine(userId) ? View.VISIBLE : View.GONE);
            more.setOnClickListener(v -> dispatchClick(adapter, v, position));
        }
    }

    public static boolean isMine(String userId) {
        // A logged-out user or an empty user id never matches, so a comment without a user id is
        // never treated as the current user's.
        return UserManager.getInstance().isLogin() && !TextUtils.isEmpty(userId)
                && TextUtils.equals(userId, UserManager.getInstance().getUserId());
    }

    public static void dispatchClick(BaseRecyclerAdapter adapter, View view, int position) {
        if (adapter.getItemViewClickListener() != null) {
            adapter.getItemViewClickListener().itemViewClick(adapter, view, position);
        }
    }
}
