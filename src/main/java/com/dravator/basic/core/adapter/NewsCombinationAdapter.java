/*
 * Behaves exactly like NewsListAdapter and adds only a nestedMode flag, which callers set and read
 * back through isNestedMode.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

/**
 * 组合卡片中的新闻列表；嵌套在卡片中时条目不再用自己的卡片背景
 */
public class NewsCombinationAdapter extends NewsListAdapter {

    public boolean nestedMode;

    public NewsCombinationAdapter(Context context) {
        super(context);
    }

    public boolean isNestedMode() {
        return nestedMode;
    }

    public void setNestedMode(boolean nestedMode) {
        this.nestedMode = nestedMode;
    }
}
