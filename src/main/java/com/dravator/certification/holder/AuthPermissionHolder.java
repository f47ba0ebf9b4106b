package com.dravator.certification.holder;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.certification.adapter.AuthPermissionListAdapter;
import com.dravator.modle_media_certification.R;

/**
 * A permission a media account can ask for: its name and whether it is selected (the list's
 * click toggles it).
 */
public class AuthPermissionHolder extends BaseChannelHolder<AuthPermissionListAdapter, XYBaseViewHolder, MediaServiceBean> {

    public AuthPermissionHolder(AuthPermissionListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, MediaServiceBean data, int position) {
        holder.getTextView(R.id.tv_name).setText(TextUtils.isEmpty(data.getName()) ? data.getCode() : data.getName());
        CheckBox select = holder.findViewById(R.id.cb_select);
        select.setChecked(data.isSelsect());
    }
}
