/*
 * Contract for private letters and questions between a user and a media account: the Presenter
 * creates, answers and edits messages, submits questions with pictures, and loads a question or
 * message detail by id. The View has nine callbacks, all with empty defaults. Creating and editing
 * results arrive as CommonResponse, while answering and question input results arrive as
 * InputQuestionResponse.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;

import java.util.List;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Private letters and questions between a user and a media account. */
public interface PrivateLettersWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleAnswerQuestion(InputQuestionResponse resultInfo) { }

        default void handleEditAnswerQuestion(CommonResponse editResultInfo) { }

        default void handleAnswerMessage(InputQuestionResponse resultInfo) { }

        default void handleCreateMessage(CommonResponse commonResponse) { }

        default void handleEditAnswerMessage(CommonResponse editResultInfo) { }

        default void handleRecord(InputQuestionResponse record) { }

        default void handleInputQuestion(InputQuestionResponse resultInfo) { }

        default void handleQuestionDetail(QueryQuestionDetailResponse detail) { }

        default void handleMessageDetail(QueryMessageByMediaListBean detail) { }
    }

    interface Presenter extends IBasePresenter {
        void createMessage(CreateMessageParams params);

        void answerMessage(AnswerMessageParams params);

        void editAnswerMsg(EditAnswerMessageParams params);

        /**
         * Takes the same CreateMessageParams as createMessage plus a list of local picture paths.
         */
        void inputQuestion(CreateMessageParams params, List<String> picturePaths);

        /**
         * Both detail queries take a bare String id instead of a params object.
         */
        void queryQuestionDetail(String id);

        void queryMessageDetail(String id);
    }
}
