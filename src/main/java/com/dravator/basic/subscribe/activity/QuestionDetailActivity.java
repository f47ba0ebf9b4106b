package com.dravator.basic.subscribe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailReplayAdapter;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;
import app.user.UserManager;

/**
 * A question put to a media account, followed by its answers. The account the question was put to
 * answers it from here.
 */
@Route(path = "/subscribe/QuestionDetailActivity")
public class QuestionDetailActivity extends BaseActivity<PrivateLettersPresenter> implements PrivateLettersWrapper.View {

    public String id;
    public QuestionDetailReplayAdapter adapter;
    public TextView answerView;
    public QueryQuestionDetailResponse detail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.question_detail);
        answerView = findViewById(R.id.tv_answer);
        answerView.setOnClickListener(this::onAnswerClick);
        RecyclerView recyclerView = findViewById(R.id.rv_question);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionDetailReplayAdapter(this);
        // The question itself (type 0) is laid out as an item with one picture
        adapter.setType(205);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on return, so an answer just written shows
        presenter.queryQuestionDetail(id);
    }

    private void onAnswerClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReplay", true);
        bundle.putString("id", id);
        bundle.putString("requestUserId", detail.getUserId());
        NavigationHelper.startActivity("/subscribe/SendAndReplyMsgActivity", bundle);
    }

    @Override
    public void handleQuestionDetail(QueryQuestionDetailResponse detail) {
        this.detail = detail;
        List<QueryQuestionDetailResponse> items = new ArrayList<>();
        items.add(detail);
        if (detail.getList() != null) {
            items.addAll(detail.getList());
        }
        adapter.replaceList(true, items);
        String mediaId = UserManager.getInstance().getMediaId();
        answerView.setVisibility(!TextUtils.isEmpty(mediaId) && TextUtils.equals(mediaId, detail.getMediaId()) ? View.VISIBLE : View.GONE);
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
