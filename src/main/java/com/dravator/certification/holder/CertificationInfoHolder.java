package com.dravator.certification.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.certification.adapter.CertificationInfoAdapter;
import com.dravator.modle_media_certification.R;

/**
 * One certification request of the account: its audit status and, when refused, the reason.
 */
public class CertificationInfoHolder extends BaseChannelHolder<CertificationInfoAdapter, XYBaseViewHolder, AuthInfoResponse> {

    public CertificationInfoHolder(CertificationInfoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, AuthInfoResponse data, int position) {
        holder.getTextView(R.id.tv_status).setText(data.getAuditStatus());
        boolean hasReason = !TextUtils.isEmpty(data.getAuditReason());
        holder.setVisibility(R.id.tv_reason, hasReason ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_reason).setText(hasReason ? data.getAuditReason() : "");
    }
}
