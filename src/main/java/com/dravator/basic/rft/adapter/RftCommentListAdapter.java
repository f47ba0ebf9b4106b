/*
 * Binds program comments to rows showing the user's avatar, name, the creation date and the
 * comment text. The more button is registered as a child click view so its taps reach the
 * adapter's child click listener. It is shown only on comments whose user id belongs to the
 * logged-in user.
 */
package com.dravator.basic.rft.adapter;

import account.UserUtils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.rft.R;

public class RftCommentListAdapter extends BaseQuickAdapter<RftProgramCommentBean, BaseViewHolderKt> {
    public RftCommentListAdapter() {
        super(R.layout.rft_comment_list_item);
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, RftProgramCommentBean item) {
        Context mContext = getContext();
        // The circle drawable serves as both placeholder and error image, so a missing or failed
        // avatar still shows a round default.
        ImageLoader2.loadImageWithError(3, mContext, (ImageView) helper.getView(R.id.iv_header),
                item.getUserIcon(), com.dravator.basic.core.R.drawable.ic_circle_replace, com.dravator.basic.core.R.drawable.ic_circle_replace);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getUserName());
        ((TextView) helper.getView(R.id.tv_time)).setText(DateUtils2.formatDate(item.getCreatetime(), false));
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getTxt());
        // Set on every bind, so a recycled row does not keep another user's visibility; setGone
        // with true hides the button on comments from other users.
        helper.setGone(R.id.iv_more, !UserUtils.isLoginUser(item.getUserId()));
    }
}
