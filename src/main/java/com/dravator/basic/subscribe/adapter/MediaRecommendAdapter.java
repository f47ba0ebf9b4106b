/*
 * Shows recommended SubscribeBean entries with one layout: a square logo above a name. The icon
 * size and the name width are recalculated on every bind.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class MediaRecommendAdapter extends BaseRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {

    public MediaRecommendAdapter(Context context, List<SubscribeBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.recycler_item_media_recommend;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, SubscribeBean entry) {
        ImageView imageView = holder.getImageView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The icon is square: 48 when KEY_AGING_VERSION is stored true, else 44, both passed
        // through SizeUtils.dp2px. The flag is read on every bind.
        layoutParams.height = layoutParams.width = SizeUtils.dp2px(SpUtils.getBoolean(context, "KEY_AGING_VERSION", false) ? 48f : 44f);
        imageView.setLayoutParams(layoutParams);
        // An empty logo sets the placeholder directly. Otherwise the loader fetches the logo, with
        // the same drawable as its default.
        if (TextUtils.isEmpty(entry.getLogo())) {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader2.loadImageWithDefault(3, holder.getContext(), imageView, entry.getLogo(), R.drawable.ic_circle_replace);
        }

        TextView textView = (TextView) holder.getView(R.id.tv_name);
        // The name width is fixed at 5 ems when TenantUtils.isTenantLowerG() is true and 4
        // otherwise, because ems and max ems are set to the same value.
        textView.setEms(TenantUtils.isTenantLowerG() ? 5 : 4);
        textView.setMaxEms(TenantUtils.isTenantLowerG() ? 5 : 4);
        textView.setText(entry.getName());
    }
}
