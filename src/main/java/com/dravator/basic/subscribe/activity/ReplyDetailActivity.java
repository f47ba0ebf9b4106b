package com.dravator.basic.subscribe.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;

import app.filepicker.NavigationHelper;

/**
 * A letter or question (the "id" extra) put to a media account, reloaded on every return so a
 * reply just written shows; the answer button opens the reply screen.
 */
public abstract class ReplyDetailActivity extends BaseActivity<PrivateLettersPresenter> implements PrivateLettersWrapper.View {

    public String id;
    public TextView answerView;

    /** Asks the presenter for the detail of id. */
    abstract void requestDetail();

    /** The id, the back button, the title and the answer button. */
    void initDetail(int titleRes) {
        id = getIntent().getStringExtra("id");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        answerView = findViewById(R.id.tv_answer);
    }

    /** The reply screen answers the asking user; with a reply already given, it edits that reply. */
    void openReply(String requestUserId, String replyContent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReplay", true);
        bundle.putString("id", id);
        bundle.putString("requestUserId", requestUserId);
        bundle.putString("reply_content", replyContent);
        NavigationHelper.startActivity("/subscribe/SendAndReplyMsgActivity", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on return, so a reply just written shows
        requestDetail();
    }

    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    @Override
    public void handleError(boolean result, String action, int code, String message) {
        ToastUtils2.showToastText(message);
    }
}
