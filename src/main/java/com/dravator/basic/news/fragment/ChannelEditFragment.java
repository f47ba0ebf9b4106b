/*
 * Shows an editable, wrapping grid of channel labels. onViewCreated reads the channel lists from
 * the arguments and flattens them into one LabelSelectionItem list, using section titles and
 * numeric item types. It hands that list to ChannelEditAdapter. The adapter calls back into this
 * fragment to start drags, to replace the labels through showLabels and to report taps. An
 * ItemTouchHelper reorders items through onItemMove, which also marks the channel as changed in
 * ChannelApi. The host reads the result through hasChanges and getChannels, which walk the
 * adapter's items in their current order.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.ChannelEditAdapter;
import com.dravator.basic.news.widget.ItemDragHelperCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ChannelClickCallback;
import callback.ChannelDragCallback;
import callback.ChannelSaveCallback;

/**
 * 编辑频道
 */
@Route(path = "/news/LabelEerDuoSiFragment")
public class ChannelEditFragment extends BaseNavFragment implements ChannelDragCallback, ChannelSaveCallback, ChannelClickCallback {


    public RecyclerView recyclerView;
    public ChannelEditAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public String channelId;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // The list is built in code, so no layout resource is inflated. Padding is 10 horizontally
        // and 8 vertically, converted by ConvertUtils.dp2px.
        recyclerView = new RecyclerView(getContext());
        recyclerView.setPadding(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(8.0F));
        // Turning off padding and child clipping lets items scroll under the padding and lets a
        // dragged label draw outside its own bounds.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // The adapter and itemTouchHelper are created only inside this branch. The other methods
        // use them directly, so this fragment needs arguments.
        if (bundle != null) {

            //构建列表 - List
            ArrayList<LabelSelectionItem> list = new ArrayList<>();
            //我的频道 -TITLE
            list.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
            //固定频道 - LABEL
            List<ChannelBean> treeList = (List<ChannelBean>) bundle.getSerializable("always_selected_labels");
            // Fixed channels get type 5. getChannels later returns them with isDefaultSub left as
            // it is.
            if (treeList != null && treeList.size() > 0) {
                for (ChannelBean b : treeList) {
                    list.add(new LabelSelectionItem(5, b));
                }
            }
            //已选频道 - LABEL
            List<ChannelBean> selectedLabels = (List<ChannelBean>) bundle.getSerializable("selected_labels");
            // Selected channels get type 2. They follow the fixed ones under the "my channel"
            // title, and getChannels marks them isDefaultSub = 1.
            if (selectedLabels != null && selectedLabels.size() > 0) {
                for (ChannelBean bean : selectedLabels) {
                    list.add(new LabelSelectionItem(2, bean));
                }
            }
            //其他频道 - TITLE
            list.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));
            //待选频道 - LABEL
            List<ChannelBean> unselectedLabels = (List<ChannelBean>) bundle.getSerializable("unselected_labels");
            if (unselectedLabels != null && unselectedLabels.size() > 0) {
                for (ChannelBean bean : unselectedLabels) {
                    list.add(new LabelSelectionItem(1, bean));
                }
            }
            // The type 14 title is added only when ChannelApi returns non-empty text. The type 11
            // items below are added either way.
            if (!TextUtils.isEmpty(ChannelApi.getLocalChannelTitle())) {
                list.add(new LabelSelectionItem(14, ChannelApi.getLocalChannelTitle()));
            }
            List<ChannelBean> unselectedExpandLocalLabels = (List<ChannelBean>) bundle.getSerializable("unselected_expand_local_labels");
            if (unselectedExpandLocalLabels != null && !unselectedExpandLocalLabels.isEmpty()) {
                for (ChannelBean bean : unselectedExpandLocalLabels) {
                    list.add(new LabelSelectionItem(11, bean));
                }
            }

            //FlexboxLayoutManager 多行多列
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP);
            // ROW with WRAP lays labels out left to right and moves to a new line when a row is
            // full, giving a multi-column tag grid.
            recyclerView.setLayoutManager(flexboxLayoutManager);
            // The same channelId goes to the adapter and is later passed to
            // ChannelApi.markChannelChanged on every move.
            channelId = bundle.getString("channel_id");

            adapter = new ChannelEditAdapter(list, channelId);
            recyclerView.setAdapter(adapter);
            adapter.setDragCallback(this);
            adapter.setSaveCallback(this);
            adapter.setClickCallback(this);
            //拖拽
            ItemTouchHelper.Callback callback = new ItemDragHelperCallBack(this);
            itemTouchHelper = new ItemTouchHelper(callback);
            // Attaching here is what makes startDrag work; before onViewCreated runs,
            // itemTouchHelper is null.
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void showLabels(List<ChannelBean> channelListIn,
                           List<ChannelBean> channelListOut, List<ChannelBean> alwaysSelected, ArrayList<ChannelBean> expandSelected) {
        // Rebuilds the list in the same section order and with the same type codes as
        // onViewCreated, so getChannels reads both lists the same way.
        ArrayList<LabelSelectionItem> list = new ArrayList<>();
        list.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        if (alwaysSelected != null && alwaysSelected.size() > 0) {
            for (ChannelBean channelBean : alwaysSelected) {
                list.add(new LabelSelectionItem(5, channelBean));
            }
        }
        if (channelListIn != null && channelListIn.size() > 0) {
            for (ChannelBean channelBean : channelListIn) {
                list.add(new LabelSelectionItem(2, channelBean));
            }
        }

        list.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));
        if (channelListOut != null && channelListOut.size() > 0) {
            for (ChannelBean labelBean : channelListOut) {
                list.add(new LabelSelectionItem(1, labelBean));
            }
        }
        if (!TextUtils.isEmpty(ChannelApi.getLocalChannelTitle())) {
            list.add(new LabelSelectionItem(14, ChannelApi.getLocalChannelTitle()));
        }

        if (expandSelected != null && expandSelected.size() > 0) {
            for (ChannelBean b : expandSelected) {
                list.add(new LabelSelectionItem(11, b));
            }
        }

        adapter.setItems(list);
        // The whole list was rebuilt, so a full data-set refresh is signalled rather than per-item
        // changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder vh) {
        // The adapter calls this through the drag callback set in onViewCreated to begin a drag on
        // a given holder.
        itemTouchHelper.startDrag(vh);
    }

    /**
     * 处理item拖动
     *
     * @param oldPosition 原位置
     * @param newPosition 新位置
     */
    @Override
    public void onItemMove(int oldPosition, int newPosition) {
        List<LabelSelectionItem> items = adapter.getItems();
        LabelSelectionItem temp = items.get(oldPosition);
        // The item is removed and then inserted at newPosition of the shortened list. For example,
        // [A,B,C,D,E,F] with a move from 2 to 5 becomes [A,B,D,E,F] and then [A,B,D,E,F,C], which
        // is what notifyItemMoved(2, 5) describes.
        items.remove(oldPosition);
        items.add(newPosition, temp);
        adapter.notifyItemMoved(oldPosition, newPosition);
        // Every move marks the channel as changed, even one that later moves an item back to where
        // it was.
        ChannelApi.markChannelChanged(channelId);
    }

    @Override
    public void onLabelSelected(LabelSelectionItem item) {
        ChannelBean channelBean = item.getLabel();
        // Items without a label are ignored. For a label, a ChannelSelectEvent is posted on the
        // default EventBus and the host activity is finished.
        if (channelBean != null) {
            EventBus.getDefault().post(new ChannelSelectEvent(channelBean));
            getActivity().finish();
        }
    }

    @Override
    public boolean hasChanges() {
        // The answer comes from calling adapter.exitEditMode(), not from a field kept here; its
        // boolean is passed through unchanged.
        return adapter.exitEditMode();
    }

    @Override
    public List<ChannelBean> getChannels() {
        // Walks the items in display order and skips the title types 3, 4 and 14. It changes the
        // ChannelBean objects in place. For example, [title, X(5), Y(2), title, Z(1)] gives [X, Y
        // with isDefaultSub 1, Z with isDefaultSub 0].
        List<ChannelBean> b = new ArrayList<>();
        List<LabelSelectionItem> items = adapter.getItems();

        // With no items the result is an empty list, not null.
        if (items != null) {
            for (LabelSelectionItem item : items) {
                int itemType = item.getItemType();
                if (itemType == 2) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(1);
                    b.add(label);
                } else if (itemType == 5) {
                    b.add(item.getLabel());
                } else if (itemType == 1 || itemType == 11) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(0);
                    b.add(label);
                }
            }
        }

        return b;
    }
}
