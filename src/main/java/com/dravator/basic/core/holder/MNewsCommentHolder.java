package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

/**
 * 媒体号内容的评论（类型 21）：与新闻评论相同的行，最多两条回复，点回复区进入评论详情
 */
public class MNewsCommentHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, MNewsCommentResponse item, int position) {
        bindComment(helper, item);
        NewsCommentHolder.bindActions(getAdapter(), helper, item.getUserId(), position);
        RecyclerView children = helper.findViewById(R.id.rlv_child_comment);
        if (children == null) {
            return;
        }
        List<MNewsCommentResponse> list = item.getList();
        if (list == null || list.isEmpty()) {
            children.setVisibility(View.GONE);
            return;
        }
        children.setVisibility(View.VISIBLE);
        if (children.getLayoutManager() == null) {
            children.setLayoutManager(new LinearLayoutManager(helper.getContext()));
        }
        CommentCommonAdapter<MNewsCommentResponse> childAdapter = new CommentCommonAdapter<>(helper.getContext());
        childAdapter.setType(22);
        childAdapter.replaceList(true, list.size() > 2 ? list.subList(0, 2) : list);
        childAdapter.setItemClickListener((index, data, itemView) -> NewsCommentHolder.dispatchClick(getAdapter(), children, position));
        children.setAdapter(childAdapter);
    }

    public static void bindComment(XYBaseViewHolder helper, MNewsCommentResponse item) {
        NewsCommentHolder.bindRow(helper, item.getUserPortrait(), item.getUserName(), null, item.getCreateTime(),
                item.getContent(), item.getPraiseNum(), item.getIsPraise());
    }
}
