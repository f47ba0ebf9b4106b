/*
 * Runs a channel-editing grid as one flat RecyclerView list. Each LabelSelectionItem's item type
 * is also its view type, which covers section titles, fixed main channels, selected channels,
 * unselected channels and secondary channels. Tapping a "+" row moves it just after the last
 * selected or main row. In edit mode, tapping a selected row sends it back to the head of its home
 * section. Each move marks channelKey as changed and reports the regrouped channel lists through
 * saveCallback. Edit mode starts on a long press or the title row's action button, and it ends
 * through that button or exitEditMode, which also reports the grouping. The edit-mode methods rely
 * on titleHolder and recyclerView, which are cached in onCreateViewHolder, so a title row must
 * have been created first.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import callback.ChannelClickCallback;
import callback.ChannelDragCallback;
import callback.ChannelSaveCallback;

public class ChannelEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Each value is returned by getItemViewType as the view type, so it picks the holder class and
     * also how dispatchChanges groups the row. SUB rows share the unselected holder and binding,
     * and the three title-like types share TitleViewHolder.
     */
    private static final int ITEM_TYPE_UNSELECTED = 1;
    private static final int ITEM_TYPE_SELECTED = 2;
    private static final int ITEM_TYPE_TITLE = 3;
    private static final int ITEM_TYPE_TAIL_TITLE = 4;
    private static final int ITEM_TYPE_MAIN = 5;
    private static final int ITEM_TYPE_SUB = 11;
    private static final int ITEM_TYPE_TAIL = 14;

    /**
     * Row order in this list is the on-screen order, and moves change it in place.
     */
    public List<LabelSelectionItem> items;

    public ChannelDragCallback dragCallback;

    public ChannelSaveCallback saveCallback;

    public ChannelClickCallback clickCallback;

    /**
     * Set when a TITLE row is created and replaced if another one is created. updateEditButton,
     * setEditMode and onTitleActionClick all dereference it without a null check.
     */
    public TitleViewHolder titleHolder;

    public LayoutInflater inflater;
    public Context context;

    /**
     * Taken from the first parent seen in onCreateViewHolder. setEditMode walks its attached
     * children to restyle them.
     */
    public RecyclerView recyclerView;

    /**
     * Read at bind time, so bindSelected draws the "×" prefix and onSelectedClick removes rather
     * than opens only while this is true.
     */
    public boolean editing;
    /**
     * Passed to ChannelApi.markChannelChanged on every successful moveItem.
     */
    public String channelKey;

    /**
     * A null list becomes an empty ArrayList. A non-null list is stored as given, so later moves
     * reorder the caller's list.
     */
    public ChannelEditAdapter(List<LabelSelectionItem> items, String channelKey) {
        this.items = items == null ? new ArrayList<>() : items;
        this.channelKey = channelKey;
    }

    /**
     * Unlike the constructor, this does not replace null with an empty list, and getItemCount
     * dereferences the list directly.
     */
    public void setItems(List<LabelSelectionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<LabelSelectionItem> getItems() {
        return items;
    }

    public void setDragCallback(ChannelDragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void setSaveCallback(ChannelSaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    /**
     * Returns true to consume the long press. Entering edit mode first makes the drag start on a
     * row that is already being rebound with its "×" prefix.
     */
    public final boolean onSelectedLongClick(SelectedViewHolder holder, View view) {
        if (!editing) {
            setEditMode(true);
        }

        if (dragCallback != null) {
            dragCallback.startDrag(holder);
        }
        return true;
    }

    public void setClickCallback(ChannelClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Works for both UNSELECTED and SUB rows, because both use UnselectedViewHolder. The item
     * joins the selected section whether or not edit mode is on.
     */
    public final void addToSelected(UnselectedViewHolder holder, LabelSelectionItem item) {
        // The last selected index is looked up before the item's type changes, so the item being
        // moved is not counted as a selected row.
        int newPosition = findLastSelectedIndex();
        int oldPosition = holder.getAdapterPosition();
        item.setItemType(ITEM_TYPE_SELECTED);
        // Example: the last selected row is at 5 and the tapped row is at 9. The tapped row is
        // removed and inserted at 6, right after the selected section. With no selected or main
        // row, it goes to index 1.
        moveItem(oldPosition, (newPosition == -1 ? 0 : newPosition) + 1);
        dispatchChanges();
    }

    /**
     * Scans from the end and counts MAIN rows as selected. It returns -1 when neither type is
     * present.
     */
    public final int findLastSelectedIndex() {
        for (int i = items.size() - 1; i >= 0; i--) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == ITEM_TYPE_SELECTED || item.getItemType() == ITEM_TYPE_MAIN) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a selected row to the head of its home section. Secondary channels go before the
     * first ITEM_TYPE_SUB row and others before the first ITEM_TYPE_UNSELECTED row. The tail row
     * is the fallback only when the tail section has a title. Then, as in addToSelected, the new
     * grouping is reported, which rebuilds the rows so this one is bound as unselected.
     */
    public final void moveToSectionEnd(SelectedViewHolder holder, LabelSelectionItem item) {
        int oldPosition = holder.getAdapterPosition();
        int target;
        if (ChannelApi.isSecondaryChannel(item.getLabel())) {
            target = findFirstSecondaryIndex();
            item.setItemType(ITEM_TYPE_SUB);
        } else {
            target = findFirstUnselectedIndex();
            item.setItemType(ITEM_TYPE_UNSELECTED);
            if (target == -1 && !TextUtils.isEmpty(ChannelApi.getLocalChannelTitle())) {
                target = findFirstTailIndex();
            }
        }
        // The target is reduced by one because removing the row from an earlier index shifts later
        // rows left. Example: selected at 3, first unselected at 8. After removal that row sits at
        // 7, and inserting at 7 puts the moved row just before it.
        moveItem(oldPosition, (target == -1 ? items.size() : target) - 1);
        dispatchChanges();
    }

    /**
     * Scans from the front and returns -1 when no row has the type. The caller then falls back to
     * another search or to the end of the list.
     */
    public final int findFirstUnselectedIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == ITEM_TYPE_UNSELECTED) {
                return i;
            }
        }
        return -1;
    }

    public final int findFirstSecondaryIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == ITEM_TYPE_SUB) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the TAIL row, which is the fallback position when there are no unselected rows and a
     * local channel title exists.
     */
    public final int findFirstTailIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == ITEM_TYPE_TAIL) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The element is moved inside the list, and RecyclerView is told with notifyItemMoved so it
     * can animate instead of rebinding everything.
     */
    public final void moveItem(int from, int to) {
        // Out-of-range indices leave the list, the views and the changed-channel mark untouched.
        if (from < 0 || from >= items.size() || to < 0 || to > items.size()) {
            return;
        }
        LabelSelectionItem item = items.get(from);
        items.remove(from);
        // `to` is an index in the list after removal, which is why the callers adjust their
        // targets around the removed row.
        items.add(to, item);
        notifyItemMoved(from, to);
        ChannelApi.markChannelChanged(channelKey);
    }

    /**
     * Walks the rows in screen order and splits their ChannelBeans into four lists by item type.
     * Title and tail rows are skipped. Nothing happens at all when no saveCallback is set.
     */
    public final void dispatchChanges() {
        if (saveCallback != null) {
            List<ChannelBean> selectedItems = new ArrayList<>();
            List<ChannelBean> normalUnselectedItems = new ArrayList<>();
            List<ChannelBean> mainSelectedItems = new ArrayList<>();
            ArrayList<ChannelBean> unSelectedItems = new ArrayList<>();
            for (LabelSelectionItem item : items) {
                if (item.getItemType() == ITEM_TYPE_SELECTED) {
                    // isDefaultSub is rewritten on the beans themselves: 1 for selected rows and 0
                    // for unselected and secondary rows.
                    item.getLabel().setIsDefaultSub(1);
                    selectedItems.add(item.getLabel());
                } else if (item.getItemType() == ITEM_TYPE_UNSELECTED) {
                    item.getLabel().setIsDefaultSub(0);
                    normalUnselectedItems.add(item.getLabel());
                } else if (item.getItemType() == ITEM_TYPE_SUB) {
                    item.getLabel().setIsDefaultSub(0);
                    unSelectedItems.add(item.getLabel());
                } else if (item.getItemType() == ITEM_TYPE_MAIN) {
                    mainSelectedItems.add(item.getLabel());
                }
            }
            // Secondary channels go in the fourth list, which is named unSelectedItems. Ordinary
            // unselected ones go in the second list.
            saveCallback.showLabels(selectedItems, normalUnselectedItems, mainSelectedItems, unSelectedItems);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's stored type is the view type, so changing an item's type and rebinding
        // switches it to a different holder class.
        return items.get(position).getItemType();
    }

    /**
     * Starts a drag while editing once a finger has moved more than 100 ms after touching down.
     * Every later MOVE event in the same gesture calls startDrag again.
     */
    public final boolean onItemTouch(SelectedViewHolder holder, View view, MotionEvent event) {
        if (!editing) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downTime = System.currentTimeMillis();
            break;
        case MotionEvent.ACTION_MOVE:
            if (System.currentTimeMillis() - downTime > 100) {
                if (dragCallback != null) {
                    dragCallback.startDrag(holder);
                }
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            downTime = 0;
            break;
        }
        // Returns false so the view still receives the events for its own click and long-click
        // handling.
        return false;
    }
    //用来记录对某个view down的时间。
    public long downTime =0;

    /**
     * Binds a main channel. These rows cannot be moved, and tapping one outside edit mode opens
     * that channel.
     */
    public final void bindAlwaysSelected(AlwaysSelectedViewHolder holder, LabelSelectionItem item) {
        Drawable drawable = null;
        if (isLocalChannel(item.getLabel())) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be
                // set to its intrinsic minimum size before it is attached.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, AlwaysSelectedViewHolder.getNameView(holder).getCurrentTextColor());
            }
            AlwaysSelectedViewHolder.getNameView(holder).setCompoundDrawablePadding(ConvertUtils.dp2px(2f));
            AlwaysSelectedViewHolder.getNameView(holder).setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clears any icon left by an earlier bind of this holder.
            AlwaysSelectedViewHolder.getNameView(holder).setCompoundDrawables(null, null, null, null);
        }
        AlwaysSelectedViewHolder.getItemContainer(holder).setBackgroundResource(R.color.transparent);
        AlwaysSelectedViewHolder.getNameView(holder).setText(item.getLabel().getName());
        if (item.getLabel().isMainSelected()) {
            AlwaysSelectedViewHolder.getNameView(holder).setTextColor(AppThemeInstance.getInstance().getThemeColor2());
        } else {
            AlwaysSelectedViewHolder.getNameView(holder).setTextColor(context.getResources().getColor(R.color.color_tit_22_dd));
        }
        // A long press only enters edit mode. Unlike a selected row, it does not start a drag.
        AlwaysSelectedViewHolder.getNameView(holder).setOnLongClickListener(this::onLongClickEdit);
        View.OnClickListener listener =  (v) -> onItemClick(item,v);
        AlwaysSelectedViewHolder.getNameView(holder).setOnClickListener(listener);
    }

    /**
     * Binds a selected channel. The location icon and text color follow the same rules as main
     * rows, and the label text depends on edit mode.
     */
    public final void bindSelected(SelectedViewHolder holder, LabelSelectionItem item) {
        Drawable drawable = null;
        if (isLocalChannel(item.getLabel())) {
            //设置图片资源
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, SelectedViewHolder.getNameView(holder).getCurrentTextColor());
            }
            SelectedViewHolder.getNameView(holder).setCompoundDrawablePadding(ConvertUtils.dp2px(2f));
            SelectedViewHolder.getNameView(holder).setCompoundDrawables(null, null, drawable, null);
        } else {
            SelectedViewHolder.getNameView(holder).setCompoundDrawables(null, null, null, null);
        }
        if (item.getLabel().isMainSelected()) {
            SelectedViewHolder.getNameView(holder).setTextColor(AppThemeInstance.getInstance().getThemeColor2());
        } else {
            SelectedViewHolder.getNameView(holder).setTextColor(context.getResources().getColor(R.color.color_tit_22_dd));
        }
        if(!editing){
            SelectedViewHolder.getNameView(holder).setText(item.getLabel().getName());
        } else {
            SpannableString name = new SpannableString("× " + item.getLabel().getName());
            @ColorInt int color = ContextCompat.getColor(context, R.color.color_cc);
            name.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SelectedViewHolder.getNameView(holder).setText(name);
        }
        // The touch, click and long-click listeners are reattached on every bind, so each one
        // captures the current item.
        View.OnClickListener listener = v -> onSelectedClick(holder, item, v);
        SelectedViewHolder.getNameView(holder).setOnClickListener(listener);
        SelectedViewHolder.getNameView(holder).setOnTouchListener( (v, event) -> onItemTouch(holder,v,event));
        SelectedViewHolder.getNameView(holder).setOnLongClickListener((v) -> onSelectedLongClick(holder,v));
    }

    /**
     * Outside edit mode, the tap is forwarded as a selection. In edit mode, it removes the row
     * from the selected section.
     */
    public final void onSelectedClick(SelectedViewHolder holder, LabelSelectionItem item, View view) {
        if (!editing) {
            if (clickCallback != null) {
                clickCallback.onLabelSelected(item);
            }
        } else {
            moveToSectionEnd(holder, item);
        }
    }

    /**
     * Also used for SUB rows. The "+" prefix is always shown, and its first character is colored
     * color_cc.
     */
    public final void bindUnselected(UnselectedViewHolder holder, LabelSelectionItem item) {
        Drawable drawable = null;
        if (isLocalChannel(item.getLabel())) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                drawable.setBounds(0,  0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, UnselectedViewHolder.getNameView(holder).getCurrentTextColor());
            }
            UnselectedViewHolder.getNameView(holder).setCompoundDrawablePadding(ConvertUtils.dp2px(2f));
            UnselectedViewHolder.getNameView(holder).setCompoundDrawables(null, null, drawable, null);
        } else {
            UnselectedViewHolder.getNameView(holder).setCompoundDrawables(null, null, null, null);
        }
        SpannableString name = new SpannableString("+ " + item.getLabel().getName());
        @ColorInt int color = ContextCompat.getColor(context, R.color.color_cc);
        name.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnselectedViewHolder.getNameView(holder).setText(name);

        // Tapping moves the row into the selected section immediately, even outside edit mode.
        UnselectedViewHolder.getNameView(holder)
                .setOnClickListener(view -> onUnselectedClick(holder, item, view));
    }

    public final void onUnselectedClick(UnselectedViewHolder holder,
                                   LabelSelectionItem item, View view) {
        addToSelected(holder,item);
    }

    /**
     * Returns whether edit mode was actually left, so a caller can use a true result as "handled".
     */
    public boolean exitEditMode() {
        if (editing) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelSelectionItem item = items.get(position);
        // The cast below matches the holder to its type, because onCreateViewHolder built the
        // holder for this same view type.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_SELECTED:
                bindSelected((SelectedViewHolder) holder, item);
                break;
            case ITEM_TYPE_MAIN:
                bindAlwaysSelected((AlwaysSelectedViewHolder) holder, item);
                break;
            case ITEM_TYPE_TITLE:
            case ITEM_TYPE_TAIL_TITLE:
            case ITEM_TYPE_TAIL:
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                TitleViewHolder.getTitleView(titleHolder).setText(item.getTitle());
                // The cast holds because the background is always a GradientDrawable set by
                // TitleViewHolder or updateEditButton. Each bind thins its stroke to 2 px in the
                // theme color.
                GradientDrawable drawable = (GradientDrawable) TitleViewHolder.getActionView(titleHolder).getBackground();
                drawable.setStroke(2, AppThemeInstance.getInstance().getThemeColor2());
                break;
            case ITEM_TYPE_UNSELECTED:
            case ITEM_TYPE_SUB:
                bindUnselected((UnselectedViewHolder) holder, item);
                break;
            default:
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView and kept. The context is refreshed on every call, and
        // the inflater is created only once.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) parent;
        }
        context = parent.getContext();
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
        case ITEM_TYPE_SELECTED:
            holder = new SelectedViewHolder(
                    inflater.inflate(R.layout.item_eeds_label_selected, parent, false));
            // Channel rows are not recycled, so each position keeps its own holder and listeners.
            holder.setIsRecyclable(false);
            break;
        case ITEM_TYPE_MAIN:
            holder = new AlwaysSelectedViewHolder(
                    inflater.inflate(R.layout.item_eeds_label_always_selected, parent, false));
            AlwaysSelectedViewHolder.getNameView((AlwaysSelectedViewHolder) holder).setTextColor(AppThemeInstance.getInstance().getThemeColor2());
            holder.setIsRecyclable(false);
            break;
        case ITEM_TYPE_TITLE:
            // Only this type stores the holder in titleHolder, which makes it the row that
            // edit-mode changes restyle.
            titleHolder =  new TitleViewHolder(
                    inflater.inflate(R.layout.item_label_title, parent, false));
            TitleViewHolder.getNoteView(titleHolder).setText(context.getString(R.string.news_check_join_channel));
            TitleViewHolder.getActionView(titleHolder).setOnClickListener(this::onTitleActionClick);
            holder = titleHolder;
            holder.setIsRecyclable(true);
            break;
        case ITEM_TYPE_TAIL_TITLE:
            // The tail title reuses the title layout with the action button hidden.
            holder =  new TitleViewHolder(
                    inflater.inflate(R.layout.item_label_title, parent, false));
            TitleViewHolder.getActionView((TitleViewHolder) holder).setVisibility(View.GONE);
            holder.setIsRecyclable(true);
            break;
        case ITEM_TYPE_UNSELECTED:
        case ITEM_TYPE_SUB:
            holder = new UnselectedViewHolder(
                    inflater.inflate(R.layout.item_eeds_label_unselected, parent, false));
            holder.setIsRecyclable(false);
            break;
        case ITEM_TYPE_TAIL:
            // The TAIL row hides both the action and the note, leaving only the title text.
            holder =  new TitleViewHolder(
                    inflater.inflate(R.layout.item_label_title, parent, false));
            TitleViewHolder.getActionView((TitleViewHolder) holder).setVisibility(View.GONE);
            TitleViewHolder.getNoteView((TitleViewHolder) holder).setVisibility(View.GONE);
            holder.setIsRecyclable(true);
            break;
        default:
        }
        return holder;
    }

    /**
     * Returns true so the long press is consumed even when edit mode is already on.
     */
    public final boolean onLongClickEdit(View v) {
        if (!editing) {
            setEditMode(true);
        }
        return true;
    }

    /**
     * Taps are ignored in edit mode, because main rows cannot be removed.
     */
    public final void onItemClick(LabelSelectionItem item,View view) {
        if (!editing) {
            if (clickCallback != null) {
                clickCallback.onLabelSelected(item);
            }
        }
    }

    /**
     * Toggles edit mode from the title row's button and sets the note text and button text to
     * match the new state.
     */
    public final void onTitleActionClick(View view) {
        if (editing) {
            setEditMode(false);
            TitleViewHolder.getNoteView(titleHolder)
                    .setText(R.string.news_check_join_channel);
            TitleViewHolder.getActionView(titleHolder)
                    .setText(R.string.news_edit);
        } else if (!TenantUtils.isTenantG()){
            TitleViewHolder.getNoteView(titleHolder)
                    .setText(R.string.news_drag_sort);
            TitleViewHolder.getActionView(titleHolder)
                    .setText(R.string.news_finish);
            setEditMode(true);
        }
    }

    /**
     * Does nothing if the mode is unchanged. It needs titleHolder and recyclerView to be set,
     * which means a title row has already been created.
     */
    public final void setEditMode(boolean edit) {
        if (editing == edit) {
            return;
        }
        updateEditButton(edit);
        if (edit) {
            TitleViewHolder.getNoteView(titleHolder)
                    .setText(R.string.news_drag_sort);
        } else {
            TitleViewHolder.getNoteView(titleHolder)
                    .setText(R.string.news_check_join_channel);
            // Leaving edit mode reports the final grouping through saveCallback.
            dispatchChanges();
        }
        // The rows are rebound on the next layout pass, and `editing` is already updated by then,
        // so the binds see the new mode.
        notifyDataSetChanged();
        editing = edit;

        // Only attached children are visited. Rows without tv_name, such as title rows, are
        // skipped.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            TextView nameView = view.findViewById(R.id.tv_name);
            if (nameView == null) {
                continue;
            }
            // Only when entering edit mode does a name shown in white get a white background.
            // Leaving edit mode does not undo this.
            if (nameView.getCurrentTextColor() == ContextCompat.getColor(context, R.color.white) && edit) {
                nameView.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Builds a fresh pill background for the action button. In edit mode it is filled with the
     * theme color and shows white "finish" text. Otherwise it is filled with color_bg_ff_1d1d1e
     * and shows theme-colored "edit" text.
     */
    public final void updateEditButton(boolean edit) {
        GradientDrawable drawable = new GradientDrawable();
        // The corner radius and stroke width are in pixels, not dp.
        drawable.setCornerRadius(130);
        int mainTheme = AppThemeInstance.getInstance().getThemeColor2();
        drawable.setStroke(4, mainTheme);

        if (edit) {
            drawable.setColor(AppThemeInstance.getInstance().getThemeColor2());
            TitleViewHolder.getActionView(titleHolder).setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            TitleViewHolder.getActionView(titleHolder).setTextColor(mainTheme);
            drawable.setColor(ContextCompat.getColor(context,R.color.color_bg_ff_1d1d1e));
        }

        TitleViewHolder.getActionView(titleHolder).setText(edit
                ? R.string.news_finish
                : R.string.news_edit);
        TitleViewHolder.getActionView(titleHolder).setBackground(drawable);
    }

    /**
     * Returns true only when the alias matches one of two fixed local aliases, and false for a
     * null bean. Matching rows get the location icon.
     */
    public boolean isLocalChannel(ChannelBean item) {
        if (item == null) {
            return false;
        } else {
            return StringUtils.equals("local_eerduosi", item.getAlias()) || StringUtils.equals("local_anqing", item.getAlias());
        }
    }

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public FrameLayout itemContainer;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            // Not null, because rows are inflated with the parent and attachToRoot false. Width is
            // a quarter of ScreenUtils.getAppScreenWidth() minus ConvertUtils.dp2px(20f); for 1080 and 40 that gives 260.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20f)) / 4;
            nameView = itemView.findViewById(R.id.tv_name);
            itemContainer = itemView.findViewById(R.id.ll_item);
        }

        public static TextView getNameView(SelectedViewHolder holder) {
            return holder.nameView;
        }
    }
    
    public static class UnselectedViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        /**
         * Uses the same quarter-width sizing as SelectedViewHolder.
         */
        public UnselectedViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width= (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20f)) / 4;
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public static TextView getNameView(UnselectedViewHolder holder) {
            return holder.nameView;
        }
    }

    public static class AlwaysSelectedViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public final FrameLayout itemContainer;

        /**
         * Uses the same quarter-width sizing as SelectedViewHolder. itemContainer's background is
         * made transparent in bindAlwaysSelected.
         */
        public AlwaysSelectedViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width= (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20f)) / 4;
            nameView = itemView.findViewById(R.id.tv_name);
            itemContainer = itemView.findViewById(R.id.ll_item);
        }

        public static TextView getNameView(AlwaysSelectedViewHolder holder) {
            return holder.nameView;
        }

        public static FrameLayout getItemContainer(AlwaysSelectedViewHolder holder) {return holder.itemContainer;}
    }
    
    /**
     * Serves TITLE, TAIL_TITLE and TAIL rows, and onCreateViewHolder hides the action or note
     * views depending on the type.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView actionView;
        public final TextView noteView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Title-style rows span the full ScreenUtils.getAppScreenWidth() width.
            lp.width= ScreenUtils.getAppScreenWidth();
            titleView = itemView.findViewById(R.id.tv_title);
            actionView = itemView.findViewById(R.id.tv_action);
            noteView = itemView.findViewById(R.id.tv_note);
            // When TenantUtils.isTenantG() is true, the edit/finish button is hidden for every
            // title row.
            actionView.setVisibility(TenantUtils.isTenantG()? View.GONE : View.VISIBLE);

            actionView.setText(R.string.news_edit);
            actionView.setTextColor(AppThemeInstance.getInstance().getThemeColor2());
            // The starting background is an outlined pill with no fill. onBindViewHolder and
            // updateEditButton expect it to be a GradientDrawable.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(130);
            drawable.setStroke(4, AppThemeInstance.getInstance().getThemeColor2());
            actionView.setBackground(drawable);

        }

        public static TextView getTitleView(TitleViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getActionView(TitleViewHolder holder) {
            return holder.actionView;
        }

        public static TextView getNoteView(TitleViewHolder holder) {
            return holder.noteView;
        }
    }
}
