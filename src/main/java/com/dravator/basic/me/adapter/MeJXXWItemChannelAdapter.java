/*
 * Binds channel entries in the item_me_jxxw layout: icon, name, a text size chosen by
 * TenantUtils.isCompactStyle(), and an iv_verify badge. The badge applies only to entries whose
 * link contains the real-name auth page path. On a full bind it shows when the current user's
 * verify state is 1; a "verify" string payload shows it directly, without reading user info. On a
 * full bind, every other entry has the badge hidden.
 */
package com.dravator.basic.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoadUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.me.R;

import app.user.UserManager;

import java.util.List;

public class MeJXXWItemChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public MeJXXWItemChannelAdapter() {
        super(R.layout.item_me_jxxw);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        ImageView imageView = helper.getView(R.id.iv_me);
        TextView textView = helper.getView(R.id.tv_content);
        // Placeholder 0 means nothing is shown while loading; the 1:1 default image appears only
        // on error.
        ImageLoadUtils.loadImage(
                1, imageView.getContext(), imageView, item.getIcon(),
                0, R.drawable.vc_default_image_1_1);
        textView.setText(item.getName());
        // 12sp in compact style, 14sp otherwise.
        textView.setTextSize(TenantUtils.isCompactStyle()?12:14);

        // 判断是否为实名认证导航项
        String linkUrl = item.getLinkUrl();
        // Only an item whose link contains the real-name auth page path can show iv_verify.
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("ykb/index.html#/pages/auth/auth")) {
            // 检查用户是否已经认证
            boolean isVerified = false;
            // Null user info, for example when no user is loaded, leaves isVerified false. Any
            // state other than 1, such as 0 or 2, also hides the badge.
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                int verifyState = userInfo.getVerifyState();
                isVerified = (verifyState == 1); // 只有状态为1才显示"已认证"
            }
            // 显示或隐藏"已认证"标记
            helper.setVisibility(R.id.iv_verify, isVerified);
        } else {
            // The badge is hidden explicitly because a recycled row may have shown it for the auth
            // entry.
            helper.setVisibility(R.id.iv_verify, false);
        }
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // This path only turns the badge on, never off, and leaves entries without the
                // auth link untouched.
                if (payload instanceof String && "verify".equals(payload)) {
                    // 只刷新角标，显示"已认证"标记
                    String linkUrl = item.getLinkUrl();
                    if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("ykb/index.html#/pages/auth/auth")) {
                        helper.setVisibility(R.id.iv_verify, View.VISIBLE);
                    }
                }
            }
        }
    }

}
