/*
 * Turns a JSON array of categories into rows, each a name over a nested three-column grid.
 * updateData parses the JSON with Gson into Category objects, clearing the list on the first page
 * and appending on later pages. onBindViewHolder hands each category's programmes to that row's
 * own grid adapter. A tap in any grid opens the detail route for channelType, which callers set
 * through setChannelType before any tap.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.rft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * On-demand columns grouped by category: each row is a category name over a three-column grid of
 * its programmes. The server sends the categories as a JSON string.
 */
public class RftVodCategoryAdapter extends RecyclerView.Adapter<RftVodCategoryAdapter.Holder> {

    private final Context context;
    /**
     * Grows across pages and is cleared only by a first-page update.
     */
    private final List<Category> categories = new ArrayList<>();
    /**
     * Picks the detail route for every tapped programme; it stays 0 until set.
     */
    private int channelType;

    public RftVodCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /** Page 1 replaces the categories, later pages add to them. */
    public void updateData(boolean firstPage, String json) {
        if (firstPage) {
            // The list is cleared before parsing, so a first page with empty or bad JSON leaves it
            // empty.
            categories.clear();
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                // The anonymous TypeToken keeps the generic type, so Gson builds Category objects
                // rather than maps.
                List<Category> list = new Gson().fromJson(json, new TypeToken<List<Category>>() { }.getType());
                if (list != null) {
                    categories.addAll(list);
                }
            } catch (Exception e) {
                // Bad JSON is printed and otherwise ignored; the list stays as it was after the
                // optional clear, and the view is still notified.
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rft_item_vod_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Category category = categories.get(position);
        // The name falls back to categoryName when name is empty.
        holder.name.setText(TextUtils.isEmpty(category.name) ? category.categoryName : category.name);
        // Each bind replaces the row's inner list with this category's programmes.
        holder.adapter.setList(category.list);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Only the parcelled programme is passed on; the route comes from channelType, not from the
     * programme's own type.
     */
    private void openProgram(ProgramBean bean) {
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DATA", bean);
        ARouter.getInstance().build(TenantUtils.getVodDetailPath(channelType)).with(bundle).navigation(context);
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        /**
         * One inner adapter per row holder, reused across binds as rows are recycled.
         */
        final MASRadioProgramAdapter adapter = new MASRadioProgramAdapter();

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            RecyclerView list = itemView.findViewById(R.id.recycler_view);
            list.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is off, so the inner grid does not scroll on its own inside the
            // outer list.
            list.setNestedScrollingEnabled(false);
            list.setAdapter(adapter);
            adapter.setOnItemClickListener((a, v, p) -> openProgram(adapter.getItem(p)));
        }
    }

    /**
     * Gson fills these fields from the server JSON, so their names must match the JSON keys.
     */
    static class Category {
        String name;
        String categoryName;
        List<ProgramBean> list;
    }
}
