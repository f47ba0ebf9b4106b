/*
 * Builds the program section shown at the head of search results: a list of matching programs plus
 * a "more" button. The search key given to the constructor is passed to the list adapter and to
 * the "more" screen. Tapping an item opens a detail screen through a route, with a bundle holding
 * that item's ids and a list of programs. The owner fills the list through setListData.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.SearchProgramAdapter;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

public class SearchProgramHeadView extends LinearLayout {
    public RecyclerView recyclerView;
    public TextView moreButton;

    public SearchProgramAdapter adapter;

    public String searchKey;

    public SearchProgramHeadView(Context context, String str) {
        super(context);
        searchKey = str;
        // Inflating attaches the layout's children to this view, so it must run before initViews
        // looks them up by id.
        inflate(context, R.layout.item_search_vod_header, this);
        initViews();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.program_recyclerview);
        adapter = new SearchProgramAdapter(searchKey);
        adapter.setOnItemClickListener((adapter1, view, i) -> onItemClick(adapter1, view, i));
        recyclerView.setAdapter(adapter);
        moreButton = (TextView) findViewById(R.id.tv_more);
        moreButton.setOnClickListener(view -> onMoreClick(view));
    }

    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        VodProgramBean vodProgramBean = adapter.getItem(i);
        // A type of 1 picks the first branch: bundle type 0 and the full adapter list. Any other
        // type gets bundle type 1 and only the type-2 entries. For example, a tapped type-2 item
        // in a list of types [1, 2, 2] sends type 1 and the two type-2 programs.
        boolean isColumn = vodProgramBean.getType() == 1;
        Bundle bundle = new Bundle();
        bundle.putString("programId", vodProgramBean.getProgramId());
        // Both "PID" and "snippetId" carry the same getId() value.
        bundle.putString("PID", vodProgramBean.getId());
        bundle.putString("share_url", vodProgramBean.getShareUrl());
        bundle.putString("snippetId", vodProgramBean.getId());
        bundle.putInt("type", isColumn ? 0 : 1);
        bundle.putInt("page_num", 1);
        ArrayList<VodProgramBean> data = (ArrayList<VodProgramBean>) adapter.getData();
        bundle.putParcelableArrayList("KEY_DATA", isColumn ? data : filterVodPrograms(data));
        NavigationHelper.startActivity("/rft/RftVodDetailHaveCommentActivity", bundle);
    }


    /**
     * Builds a new list holding only entries of type 2, in their original order. A null or empty
     * input gives an empty list, never null.
     */
    public final ArrayList<VodProgramBean> filterVodPrograms(List<VodProgramBean> vodList) {
        ArrayList<VodProgramBean> list = new ArrayList<>();
        if (vodList != null && vodList.size() > 0) {
            for (VodProgramBean programBean : vodList) {
                if (programBean.getType() == 2) {
                    list.add(programBean);
                }
            }
        }
        return list;
    }


    public final void onMoreClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("vodType", 1);
        bundle.putString("search_key", searchKey);
        NavigationHelper.startActivity("/rft/RftProgramMoreActivity", bundle);
    }

    public void setListData(List<VodProgramBean> data){
        // initViews already creates the adapter during construction, so this branch only runs if
        // the field was cleared later.
        if (adapter == null){
            adapter = new SearchProgramAdapter(searchKey);
            recyclerView.setAdapter(adapter);
        }
        adapter.setList(data);
    }

}
