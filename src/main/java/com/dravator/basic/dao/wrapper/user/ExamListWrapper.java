/*
 * Contract for exams, exam specials and the user's answers. The Presenter has three requests, and
 * the View three callbacks with empty defaults, each with its own bean type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Exams, exam specials and the user answers. */
public interface ExamListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleExamList(ExamListBean bean) { }

        default void handleExamSpecialList(ExamSpecialListBean bean) { }

        default void handleQuestionAndAnswer(ExamScoreListBean bean) { }
    }

    interface Presenter extends IBasePresenter {
        void getExamList(ExamListParams params);

        void getExamSpecialList(ExamParams params);

        /**
         * Takes the same ExamListParams as getExamList but answers with ExamScoreListBean.
         */
        void getQuestionAndAnswer(ExamListParams params);
    }
}
