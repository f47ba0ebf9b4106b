package com.dravator.basic.subscribe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;

import app.filepicker.NavigationHelper;

/**
 * One private letter to a media account and the account's reply. Opened with the "MESSAGE" extra
 * (the account's own letters), it offers to reply, or to change the reply already given.
 */
@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity<PrivateLettersPresenter> implements PrivateLettersWrapper.View {

    public String id;
    public boolean isMediaAccount;
    public TextView answerView;
    public QueryMessageByMediaListBean letter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_private_letters_detail;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        isMediaAccount = !TextUtils.isEmpty(getIntent().getStringExtra("MESSAGE"));
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.string_private_letter);
        answerView = findViewById(R.id.tv_answer);
        answerView.setOnClickListener(this::onAnswerClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on return, so a reply just written shows
        presenter.queryMessageDetail(id);
    }

    /** A first reply answers the letter; with a reply given, the reply screen edits it. */
    private void onAnswerClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReplay", true);
        bundle.putString("id", id);
        bundle.putString("requestUserId", letter.getUserId());
        bundle.putString("reply_content", letter.getAnswer());
        NavigationHelper.startActivity("/subscribe/SendAndReplyMsgActivity", bundle);
    }

    @Override
    public void handleMessageDetail(QueryMessageByMediaListBean letter) {
        this.letter = letter;
        ((TextView) findViewById(R.id.tv_name)).setText(letter.getUserName());
        ((TextView) findViewById(R.id.tv_time)).setText(letter.getCreateTime());
        ((TextView) findViewById(R.id.tv_content)).setText(letter.getContent());
        TextView replyView = findViewById(R.id.tv_reply);
        boolean answered = !TextUtils.isEmpty(letter.getAnswer());
        replyView.setVisibility(answered ? View.VISIBLE : View.GONE);
        if (answered) {
            replyView.setText(getString(R.string.question_answer_from, letter.getAnswer()));
        }
        answerView.setVisibility(isMediaAccount ? View.VISIBLE : View.GONE);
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
