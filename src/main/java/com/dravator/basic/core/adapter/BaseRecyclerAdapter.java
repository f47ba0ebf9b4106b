/*
 * Base for BaseQuickAdapter lists whose subclasses supply view types through getItemType and
 * layouts through getItemLayoutId. Binding goes through bindItem, bindItemExtras and
 * bindItemPayloads instead of convert, which is empty. onBindViewHolder subtracts the header count
 * to get the data position, runs the binders and wires the item click and long-click listeners.
 * Those listeners look up the item's current index when tapped, and the list helpers wrap
 * BaseQuickAdapter's addData, setList, remove and removeAt.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 统一adapter
 */
public abstract class BaseRecyclerAdapter<T, K extends XYBaseViewHolder> extends BaseQuickAdapter<T, K> {

    public LayoutInflater inflater;

    /**
     * Read only in onBindViewHolder, so a listener set after rows are bound reaches those rows
     * only when they are rebound; the same holds for itemClickListener.
     */
    public ItemLongClickListener itemLongClickListener;

    public ItemViewClickListener itemViewClickListener;

    public ItemViewClickListener getItemViewClickListener() {
        return itemViewClickListener;
    }

    public ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public final Context context;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        // Layout id 0 is passed because layouts come from getItemLayoutId in
        // onCreateDefViewHolder.
        super(0, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public BaseRecyclerAdapter(Context context) {
        super(0);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * A null list is ignored; items go after the existing data.
     */
    public void append(List<T> list) {
        if (list != null) {
            addData(list);
        }
    }

    /**
     * With clear=true the data is emptied first, so replaceList(true, null) leaves an empty list. With
     * clear=false, null does nothing.
     */
    public void replaceList(boolean clear, List<T> list) {
        if (clear) {
            setList(new ArrayList<>());
        }
        if (list != null) {
            addData(list);
        }
    }

    public void setItemViewClickListener(ItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getDefItemViewType(int position) {
        // Sends the subclass's type codes to onCreateDefViewHolder, which turns them into layouts
        // through getItemLayoutId.
        return getItemType(position);
    }

    public abstract int getItemType(int position);

    public abstract void bindItem(K holder, final int position, T item);

    public void bindItemPayloads(K holder, final int position, T item, List<Object> payloads) {


    }

    @Override
    public void convert(@NonNull K holder, T item) {

    }

    public void bindItemExtras(K holder, final int position, T item) {
    }

    public void add(T t) {
        // Inserts at index 0, not at the end; append adds at the end.
        addData(0, t);
    }

    public void add(int position, T t) {
        addData(position, t);
    }

    public void delete(T t) {
        remove(t);
    }

    public void delete(int position) {
        removeAt(position);
    }

    public void clear() {
        setList(new ArrayList<>());
    }

    /**
     * Returns null instead of throwing for any index outside the data, such as -1 or size().
     */
    public T getItemOrNull(int position) {
        if (position >= 0 && position < getData().size()) {
            return getItem(position);
        }
        return null;
    }

    public abstract int getItemLayoutId(int IViewsType);

    public List<T> getDataList() {
        return getData();
    }

    @Override
    public void setOnItemClick(@NonNull View view, int position) {
        super.setOnItemClick(view, position);
        // The data position is shifted by getHeaderLayoutCount(), mirroring the subtraction in onBindViewHolder.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    @NonNull
    @Override
    public K onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unchecked cast to K; the layout comes from getItemLayoutId for the type returned by
        // getItemType.
        return (K) createBaseViewHolder(parent, getItemLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Adapter positions below getHeaderLayoutCount() give a negative data position and are skipped entirely,
        // including the super call.
        int realPosition = position - getHeaderLayoutCount();
        if (realPosition < 0) return;

        super.onBindViewHolder(holder, position);
        // Header, footer, empty and load-more holders are already bound by super, so only data
        // rows reach the binders below.
        int itemViewType = holder.getItemViewsType();

        if (itemViewType == LOAD_MORE_VIEW
                || itemViewType == HEADER_VIEW
                || itemViewType == EMPTY_VIEW
                || itemViewType == FOOTER_VIEW) {
            // 如果以上情况，不需要添加在下面的item的bindItem，因为base adapter已经自行处理

        } else {
            // bindItem runs before bindItemExtras, both with the data position: with one header,
            // adapter position 3 gives data position 2.
            bindItem(holder, realPosition, getItem(realPosition));
            bindItemExtras(holder, realPosition, getItem(realPosition));
            // The bound item is looked up at click time, so removals and inserts without a rebind
            // still give its current position; a removed item gives no click.
            T item = getItem(realPosition);
            if (itemClickListener != null) {
                // Set after bindItem, so it replaces any click listener bindItem put on the root
                // view.
                holder.getViewRoot().setOnClickListener((v) -> {
                    int clickDataPosition = getData().indexOf(item);
                    if (clickDataPosition >= 0) {
                        // The listener gets the data index, while the refresh uses that index plus
                        // the header count.
                        dispatchItemClick(clickDataPosition, holder, clickDataPosition + getHeaderLayoutCount(), v);
                    }
                });
            }
            if (itemLongClickListener != null) {
                holder.getViewRoot().setOnLongClickListener((v) -> {
                    int longClickDataPosition = getData().indexOf(item);
                    if (longClickDataPosition < 0) {
                        return false;
                    }
                    return dispatchItemLongClick(longClickDataPosition, v);
                });
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        int realPosition = position - getHeaderLayoutCount();
        // Payload binds call only bindItemPayloads; the click listeners from the last full bind
        // stay in place.
        if (realPosition < 0) return;
        super.onBindViewHolder(holder, position, payloads);
        int itemViewType = holder.getItemViewsType();

        if (itemViewType == LOAD_MORE_VIEW
                || itemViewType == HEADER_VIEW
                || itemViewType == EMPTY_VIEW
                || itemViewType == FOOTER_VIEW) {
            // 如果以上情况，不需要添加在下面的item的bindItem，因为base adapter已经自行处理

        } else {
            bindItemPayloads(holder, realPosition, getItem(realPosition), payloads);
        }
    }

    public final boolean dispatchItemLongClick(int finalPosition, View view) {
        // Always returns true, consuming the long press so no click follows it; callers only reach
        // here when itemLongClickListener is set.
        itemLongClickListener.onItemLongClick(finalPosition, getItem(finalPosition));
        return true;
    }

    public final void dispatchItemClick(int finalPosition, XYBaseViewHolder holder, int position, View view) {
        itemClickListener.itemClick(finalPosition, getItem(finalPosition), holder.itemView); // 外面的holder.setOnClickListener都会失效
        // The listener receives the data position, while the refresh uses the adapter position
        // read at click time.
        notifyItemChanged(position);
    }

    public interface ItemLongClickListener<T> {
        void onItemLongClick(int position, T t);
    }

    public interface ItemViewClickListener {
        void itemViewClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface ItemClickListener<T> {
        void itemClick(int position, T t, View itemView);
    }

}
