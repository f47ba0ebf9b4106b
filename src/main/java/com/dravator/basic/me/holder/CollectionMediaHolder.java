/*
 * Binds one collected media row for CollectionMediaAdapter from the MediaBean wrapped in the
 * CollectionMediaBean. Title and publish time come from that inner bean, and the delete icon
 * follows the adapter's edit mode on every bind. A tap on the icon hands the wrapper bean and the
 * row's position to the adapter's click listener, if one is set.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionMediaAdapter;

/**
 * A collected media content: its title and publish time; in edit mode the delete button hands
 * the item to the adapter's click listener.
 */
public class CollectionMediaHolder extends BaseChannelHolder<CollectionMediaAdapter, XYBaseViewHolder, CollectionMediaBean> {

    public CollectionMediaHolder(CollectionMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, CollectionMediaBean data, int position) {
        MediaBean media = data.getData();
        // A null inner bean shows empty text in both fields instead of failing, e.g. a collection
        // entry whose media data is missing.
        holder.getTextView(R.id.tv_content).setText(media == null ? "" : media.getTitle());
        holder.getTextView(R.id.tv_date).setText(media == null ? "" : media.getPublishTime());
        View delete = holder.findViewById(R.id.iv_del);
        // Set in both directions so a reused row loses the icon once edit mode is off.
        delete.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (adapter.getClickListener() != null) {
                // The wrapper CollectionMediaBean is passed, not the inner MediaBean, and the
                // position is read at tap time.
                adapter.getClickListener().onItemClick(data, holder.getItemPosition());
            }
        });
    }
}
