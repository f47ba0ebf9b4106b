/*
 * Lists policy entries with a title and a creation time, and highlights the current search keyword
 * in the title with the theme color whenever a keyword is set.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;

public class CqljPolicyListAdapter extends BaseQuickAdapter<CqljPolicyBean, BaseViewHolder> {
    public CqljPolicyListAdapter() {
        super(R.layout.item_cqlj_policy_list);
    }

    /**
     * Set by the caller before refreshing; null or empty shows plain titles, and rows already on
     * screen keep their text until rebound.
     */
    public String keyword;

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CqljPolicyBean cqljPolicyBean) {
        if (TextUtils.isEmpty(keyword)) {
            // Appending "" hands setText a String whatever type the getter returns.
            baseViewHolder.setText(R.id.tv_title, cqljPolicyBean.getName() + "");
        } else {
            baseViewHolder.setText(R.id.tv_title, NumberFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColor2(), cqljPolicyBean.getName() + "", keyword));
        }
        baseViewHolder.setText(R.id.tv_time, cqljPolicyBean.getCreateTime() + "");
    }
}
