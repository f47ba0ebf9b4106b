package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import api.NewsApiService;

/** Private letters between a user and a media account. */
public class PrivateLettersPresenter extends BasePresenter<PrivateLettersWrapper.View> implements PrivateLettersWrapper.Presenter {

    public PrivateLettersPresenter(Context context, PrivateLettersWrapper.View view) {
        super(context, view);
    }

    @Override
    public void createMessage(CreateMessageParams params) {
        request(api(NewsApiService.class).createMessage(toMap(params)), r -> view.handleCreateMessage(r), "createMessage");
    }

    @Override
    public void answerMessage(AnswerMessageParams params) {
        request(api(NewsApiService.class).answerMessage(toMap(params)), r -> view.handleAnswerMessage(r), "answerMessage");
    }

    @Override
    public void editAnswerMsg(EditAnswerMessageParams params) {
        request(api(NewsApiService.class).editAnswerMessage(toMap(params)), r -> view.handleEditAnswerMessage(r), "editAnswerMsg");
    }
}
