package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Click on an item of a list adapter (adapter, item view, position).
 */
public interface OnItemClickListener2 extends OnItemClickListener {
}
