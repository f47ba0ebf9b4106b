/*
 * Lists folded comments in a bottom dialog whose window fills the whole screen. The constructor
 * stores the list, and initWidget wires the close icon and adds inset dividers. It then attaches a
 * FoldCommentAdapter, loads the list and appends a centred footer text. applyWindowParams sets a
 * full-width, full-height window anchored at the bottom, with the dim amount from getDimAmount.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.FoldCommentAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 展示被折叠的评论内容
 */
public class FoldCommentDialog extends BaseBottomDialog {

    public final List<CommentBean> commentList;

    public FoldCommentDialog(List<CommentBean> commentList) {
        // The list is kept by reference and handed to setList in initWidget.
        this.commentList = commentList;
    }

    @Override
    public int getBackgroundColorRes() {
        return com.dravator.basic.common.R.color.white;
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.dialog_fold_comment;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        View close=findViewById(R.id.iv_close);
        close.setOnClickListener(v->dismiss());
        RecyclerView recyclerView=(RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.common_line)
                .marginResId(R.dimen.dimen12)
                .build());
        BaseQuickAdapter<CommentBean,XYBaseViewHolder> adapter=new FoldCommentAdapter();

        recyclerView.setAdapter(adapter);

        // Loaded after setAdapter, so the adapter is attached when the data arrives.
        adapter.setList(commentList);

        TextView emptyView = new TextView(context);
        emptyView.setText("没有更多内容");
        emptyView.setTextSize(14);
        emptyView.setTextColor(ContextCompat.getColor(context,R.color.theme_second_text_color));
        emptyView.setPadding(0, (int) DensityUtils.dp2pxNoContext(20), 0, (int) DensityUtils.dp2pxNoContext(20));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Set as a footer, not an empty view, so the text shows under the comments whether or not
        // there are any.
        adapter.setFooterView(emptyView);

    }

    //高度全屏
    @Override
    public void applyWindowParams(@NonNull Window window) {
        // The window's own attributes are edited in place and written back, since changes take
        // effect only through setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions are MATCH_PARENT, so the bottom gravity decides placement only if the
        // window is constrained.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
