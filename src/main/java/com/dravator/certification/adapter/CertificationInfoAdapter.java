/*
 * A generic adapter that draws items of any type T with one view type, 0, which inflates
 * item_certification_holder into a CertificationInfoHolder; AuthInfoFragment fills it with
 * AuthInfoResponse rows.
 */
package com.dravator.certification.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.certification.holder.CertificationInfoHolder;
import com.dravator.modle_media_certification.R;

public class CertificationInfoAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {


    public CertificationInfoAdapter(Context mContext) {
        super(mContext);
        registerItemType(0, R.layout.item_certification_holder, CertificationInfoHolder.class);
    }

    @Override
    public int getItemType(T commentResponse) {
        return 0;
    }

    @Override
    public String getItemKey(T commentResponse) {
        // Every item gets a null key.
        return null;
    }
}
