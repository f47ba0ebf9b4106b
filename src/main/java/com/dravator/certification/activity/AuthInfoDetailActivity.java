package com.dravator.certification.activity;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.modle_media_certification.R;

/**
 * One certification request ("AuthInfoResponse"): its review state and reason. Seeing it marks it
 * read: the result 1000 hands its id back as "read_TAG".
 */
@Route(path = "/mc/activity/AuthInfoDetailActivity")
public class AuthInfoDetailActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_push_detail;
    }

    @Override
    public void initData() {
        ImageButton leftButton = findViewById(R.id.left_btn);
        leftButton.setImageResource(R.drawable.ic_left_back_black);
        leftButton.setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.string_review);
        AuthInfoResponse response = getIntent().getParcelableExtra("AuthInfoResponse");
        if (response == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(response.getAuditReason());
        setResult(1000, new Intent().putExtra("read_TAG", response.getId()));
    }
}
