/*
 * Fetches exams, exam specials and the question-and-answer list from ConfigApiService, flattening
 * each params object with toMap and passing each result to its own view callback, tagged with the
 * method name.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ExamListWrapper;
import api.ConfigApiService;

/** Exams, exam specials and the user answers. */
public class ExamListPresenter extends BasePresenter<ExamListWrapper.View> implements ExamListWrapper.Presenter {

    public ExamListPresenter(Context context, ExamListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getExamList(ExamListParams params) {
        request(api(ConfigApiService.class).getExamList(toMap(params)), r -> view.handleExamList(r), "getExamList");
    }

    @Override
    public void getExamSpecialList(ExamParams params) {
        request(api(ConfigApiService.class).getExamSpecialList(toMap(params)), r -> view.handleExamSpecialList(r), "getExamSpecialList");
    }

    @Override
    public void getQuestionAndAnswer(ExamListParams params) {
        // Reuses ExamListParams, the same type getExamList sends, for the answers endpoint.
        request(api(ConfigApiService.class).getExamAnswers(toMap(params)), r -> view.handleQuestionAndAnswer(r), "getQuestionAndAnswer");
    }
}
