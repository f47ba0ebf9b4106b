/*
 * Binds one share option by setting its icon resource and its name from the
 * ShareManager.ShareItem. No click listener is set here.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BottomShareAdapter;
import com.umeng.share.ShareManager;

/**
 * 分享面板的一项：图标和名称
 */
public class ShareHolder extends BaseChannelHolder<BottomShareAdapter, XYBaseViewHolder, ShareManager.ShareItem> {

    public ShareHolder(BottomShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ShareManager.ShareItem item, int position) {
        helper.setImgViewResource(R.id.iv_share, item.getIcon());
        helper.getTextView(R.id.tv_share).setText(item.getName());
    }
}
