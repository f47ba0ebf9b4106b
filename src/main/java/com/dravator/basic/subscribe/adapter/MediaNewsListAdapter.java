/*
 * Extends the news list with an extra row type, 131, which uses news_item_take_hand and PaiHolder.
 * It also registers child clicks on the select and edit icons. The select-mode state, meaning the
 * tag list, the enabled flag and the selected key, is only stored here and read or written through
 * its accessors.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

import java.util.ArrayList;
import java.util.List;

public class MediaNewsListAdapter extends NewsListAdapter {

    /**
     * getTagList returns this same instance, so callers change it in place.
     */
    public final List<String> tagList = new ArrayList<>();
    public boolean selectEnabled;
    public String selectedKey;

    public MediaNewsListAdapter(Context context) {
        super(context);
        registerItemType(131,
                R.layout.news_item_take_hand, PaiHolder.class);
        addChildClickViewIds(R.id.iv_pai_select, R.id.iv_pai_edit);
    }

    @Override
    public int getItemType(NewsItemBean entry) {
        // Content type 13 becomes 131 only when adapterType is 111, 209 or 210. For example,
        // content type 13 with adapterType 0 falls through to the parent's choice.
        if (entry.getContentType() == 13) {
            if (adapterType == 111 || adapterType == 209 || adapterType == 210) {
                return 131;
            }
        }

        return super.getItemType(entry);
    }

    public boolean isSelectEnabled() {
        return selectEnabled;
    }

    public void setSelectEnabled(boolean selectEnabled) {
        this.selectEnabled = selectEnabled;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }
}
