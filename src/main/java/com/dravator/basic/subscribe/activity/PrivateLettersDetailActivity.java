package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.subscribe.R;

/**
 * One private letter to a media account and the account's reply. Opened with the "MESSAGE" extra
 * (the account's own letters), it offers to reply, or to change the reply already given.
 */
@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends ReplyDetailActivity {

    public boolean isMediaAccount;
    public QueryMessageByMediaListBean letter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_private_letters_detail;
    }

    @Override
    public void initData() {
        initDetail(R.string.string_private_letter);
        isMediaAccount = !TextUtils.isEmpty(getIntent().getStringExtra("MESSAGE"));
        // A first reply answers the letter; with a reply given, the reply screen edits it.
        answerView.setOnClickListener(v -> openReply(letter.getUserId(), letter.getAnswer()));
    }

    @Override
    void requestDetail() {
        presenter.queryMessageDetail(id);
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
}
