/*
 * Binds a media-account row from a SubscribeBean. The work sits in the static bindMedia, so
 * holders with other adapters and item types can reuse it by passing in their own adapter. The
 * follow button's label and selected state both come from isSubscribe. A tap on the button goes to
 * whatever item-view click listener the adapter has at that moment, together with the position
 * that was bound.
 */
package com.dravator.basic.subscribe.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter;

/**
 * A media account row: logo, name, description and the follow button, whose taps go to the
 * adapter's item-view click listener.
 */
public class FollowMoreItemHolder extends BaseChannelHolder<SubscribeListAdapter, XYBaseViewHolder, SubscribeBean> {

    public FollowMoreItemHolder(SubscribeListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, SubscribeBean data, int position) {
        bindMedia(adapter, holder, data, position);
    }

    /** Shared with SubscribeItemHolder, whose rows carry the account inside a news item. */
    static void bindMedia(com.dravator.basic.core.adapter.BaseRecyclerAdapter<?, ?> adapter, XYBaseViewHolder holder,
                          SubscribeBean data, int position) {
        // A null bean returns before touching any view, so a recycled row keeps whatever it showed
        // last.
        if (data == null) {
            return;
        }
        holder.setImgView(R.id.iv_logo, data.getLogo(), R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_desc, data.getDescription());
        TextView follow = holder.getTextView(R.id.btn_subs);
        // Only the value 1 counts as followed; 0 or any other value shows the follow label and the
        // unselected state.
        follow.setText(data.getIsSubscribe() == 1 ? R.string.followed : R.string.string_focus);
        follow.setSelected(data.getIsSubscribe() == 1);
        follow.setOnClickListener(v -> {
            // The listener is read on each tap rather than at bind time, so a listener set after
            // binding still gets the click.
            if (adapter.getItemViewClickListener() != null) {
                adapter.getItemViewClickListener().itemViewClick(adapter, v, position);
            }
        });
    }
}
