/*
 * Binds one collected news row for CollectionAdapter: title and publish time go into the row's
 * text views, and the delete icon is shown or hidden from the adapter's edit mode on each bind.
 * Tapping the icon passes the bean and the row's position to the click listener the adapter holds
 * at tap time.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionAdapter;

/**
 * A collected news item: its title and publish time; in edit mode the delete button hands the
 * item to the adapter's click listener.
 */
public class CollectionHolder extends BaseChannelHolder<CollectionAdapter, XYBaseViewHolder, CollectionBean> {

    public CollectionHolder(CollectionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, CollectionBean data, int position) {
        holder.getTextView(R.id.tv_content).setText(data.getTitle());
        holder.getTextView(R.id.tv_date).setText(data.getPublishTime());
        View delete = holder.findViewById(R.id.iv_del);
        // Both states are set explicitly, so a row bound earlier in edit mode does not keep its
        // icon when it is bound again outside it.
        delete.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // With no listener set on the adapter, the tap does nothing.
            if (adapter.getClickListener() != null) {
                // The position is read when the icon is tapped, not taken from the position
                // argument of bindData.
                adapter.getClickListener().onItemClick(data, holder.getItemPosition());
            }
        });
    }
}
