/*
 * Shows a list of areas in a popup anchored under another view and reports the one tapped. The
 * constructor inflates the layout and wires the list, adapter and click handlers at once, so the
 * popup is ready to show right after it is built. A row tap flags that area as selected, redraws
 * the list, notifies the optional listener and closes the popup. The back view only closes it.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.ListDecorationFactory;

public class AreaPopupWindow extends PopupWindow {
    public Context context;
    public RecyclerView recyclerView;
    public View backView;
    public List<ChannelBean> areas;
    public SelectAreaAdapter areaAdapter;
    public OnAreaSelectListener selectListener;

    public AreaPopupWindow(Context context, List<ChannelBean> areas) {
        super(context);

        this.context = context;
        // A null list becomes an empty one, so the adapter always starts with a list.
        this.areas = areas == null ? new ArrayList<>() : areas;
        initViews();
    }

    public final void initViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_location_dialog, null);

        setContentView(root);
        recyclerView = root.findViewById(R.id.rv_area);
        backView = root.findViewById(R.id.vBack);
        areaAdapter = new SelectAreaAdapter();
        areaAdapter.setNewData(areas);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ListDecorationFactory.createSpacedDividerDecoration(context));
        recyclerView.setAdapter(areaAdapter);


        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backView.setOnClickListener(this::onBackClick);
        areaAdapter.setOnItemClickListener(this::onAreaItemClick);


    }

    public final void onBackClick(View view) {
        dismiss();
    }

    public final void onAreaItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelBean areaBean = (ChannelBean) adapter.getItem(position);
        // No other item's flag is cleared here; EerduosiHeader's listener clears the previous
        // area's flag in setCurrentAreaData.
        areaBean.setSelected(true);
        adapter.notifyDataSetChanged();

        if (selectListener != null) {
            selectListener.onAreaSelected(areaBean);
        }
        dismiss();
    }






    public void setSelectListener(OnAreaSelectListener onAreaSelectListener) {
        this.selectListener = onAreaSelectListener;
    }

    public void showBelow(View targetView) {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        // Width follows the anchor and height follows the content; for example, a 1080 px wide
        // anchor gives a 1080 px wide list.
        setWidth(targetView.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        showAsDropDown(targetView, 0, 0, Gravity.BOTTOM);

    }

    /**
     * Stores the argument as given, null included, without the empty-list substitution done in the
     * constructor.
     */
    public void setAreas(List<ChannelBean> areaData) {
        this.areas = areaData;
        if (areaAdapter != null) {
            areaAdapter.setNewData(areaData);
            areaAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The method has an empty default body, so an implementation may leave it out.
     */
    public interface OnAreaSelectListener {
        default void onAreaSelected(ChannelBean areaBean) {}
    }
}
