/*
 * Shows a question and its answers in one list, and shows the answer button only to the media
 * account the question was put to. The base class requests the detail on every resume.
 * handleQuestionDetail stores the detail, puts the question first and its answers after it into
 * the adapter, and decides the button's visibility. The button uses the stored detail's asker to
 * open the reply screen.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailReplayAdapter;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;

/**
 * A question put to a media account, followed by its answers. The account the question was put to
 * answers it from here.
 */
@Route(path = "/subscribe/QuestionDetailActivity")
public class QuestionDetailActivity extends ReplyDetailActivity {

    public QuestionDetailReplayAdapter adapter;
    public QueryQuestionDetailResponse detail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initData() {
        initDetail(R.string.question_detail);
        // Uses the stored detail, which only handleQuestionDetail sets, so a tap needs a loaded
        // detail; no earlier reply is passed, unlike the private letter screen.
        answerView.setOnClickListener(v -> openReply(detail.getUserId(), null));
        RecyclerView recyclerView = findViewById(R.id.rv_question);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionDetailReplayAdapter(this);
        // The question itself (type 0) is laid out as an item with one picture
        adapter.setType(205);
        recyclerView.setAdapter(adapter);
    }

    @Override
    void requestDetail() {
        presenter.queryQuestionDetail(id);
    }

    @Override
    public void handleQuestionDetail(QueryQuestionDetailResponse detail) {
        this.detail = detail;
        // The response object doubles as the first row: the question itself, then the entries of
        // getList(); a null answer list leaves just the question.
        List<QueryQuestionDetailResponse> items = new ArrayList<>();
        items.add(detail);
        if (detail.getList() != null) {
            items.addAll(detail.getList());
        }
        // The whole list is handed over with the flag set on each reload, since every resume
        // requests the detail again.
        adapter.replaceList(true, items);
        String mediaId = UserManager.getInstance().getMediaId();
        // Shown only when the signed-in user has a non-empty media id equal to the question's; an
        // empty id hides it even if the question's id is empty too.
        answerView.setVisibility(!TextUtils.isEmpty(mediaId) && TextUtils.equals(mediaId, detail.getMediaId()) ? View.VISIBLE : View.GONE);
    }
}
