package callback;

import androidx.recyclerview.widget.RecyclerView;

import drag.ItemMoveListener;

/**
 * Channel editing: starts the drag of a row and moves the dragged row.
 */
public interface ChannelDragCallback extends ItemMoveListener {
    void startDrag(RecyclerView.ViewHolder vh);
}
