/*
 * Keeps its own copy of the card items and lets each item build its view, wrapping every view with
 * a click handler that reports to one listener; setItems and remove refresh the stack view.
 */
package cardadapter;

import android.view.View;
import android.view.ViewGroup;

import com.beyondsw.lib.widget.StackCardsView;

import java.util.ArrayList;
import java.util.List;

import cardbase.BaseCardItem;

/**
 * The cards of a card stack view; a tap on a card reports its position and item.
 */
public class StackCardsAdapter extends StackCardsView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(int position, Object data, View view);
    }

    private final List<BaseCardItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setItems(List<? extends BaseCardItem> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= items.size()) return;
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCardItem item = items.get(position);
        View view = item.getView(convertView, parent);
        view.setOnClickListener(v -> {
            // The position is looked up at click time with indexOf, so after a remove it gives the
            // card's current place, or -1 if the card is gone.
            if (onItemClickListener != null) onItemClickListener.onItemClick(items.indexOf(item), item, v);
        });
        return view;
    }
}
