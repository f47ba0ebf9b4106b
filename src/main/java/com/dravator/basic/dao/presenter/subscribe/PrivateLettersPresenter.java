/*
 * Handles private letters and questions between a user and a media account: creating, answering
 * and editing messages, posting a question with pictures, and reading a question's or message's
 * detail. The three message calls and the question upload build their fields with userParams. The
 * two detail reads send only an id. The upload wraps each field as a text part and each picture
 * path as a file part before calling the news API, and every reply goes to its own handler.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import api.NewsApiService;
import app.user.UserManager;

/** Private letters and questions between a user and a media account. */
public class PrivateLettersPresenter extends BasePresenter<PrivateLettersWrapper.View> implements PrivateLettersWrapper.Presenter {

    public PrivateLettersPresenter(Context context, PrivateLettersWrapper.View view) {
        super(context, view);
    }

    /** The request's fields with the signed-in user's token ("us"), as the app's user requests send it. */
    public static Map<String, String> userParams(Object params) {
        Map<String, String> map = toMap(params);
        String token = UserManager.getInstance().getToken();
        // A missing token is sent as an empty value rather than left out, so the map always holds
        // the key us.
        map.put("us", token == null ? "" : token);
        return map;
    }

    @Override
    public void createMessage(CreateMessageParams params) {
        // Create, answer and edit differ only in endpoint and handler; all three send the
        // userParams map.
        request(api(NewsApiService.class).createMessage(userParams(params)), r -> view.handleCreateMessage(r), "createMessage");
    }

    @Override
    public void answerMessage(AnswerMessageParams params) {
        request(api(NewsApiService.class).answerMessage(userParams(params)), r -> view.handleAnswerMessage(r), "answerMessage");
    }

    @Override
    public void editAnswerMsg(EditAnswerMessageParams params) {
        request(api(NewsApiService.class).editAnswerMessage(userParams(params)), r -> view.handleEditAnswerMessage(r), "editAnswerMsg");
    }

    /** Sends the question's fields and its pictures in one multipart request. */
    @Override
    public void inputQuestion(CreateMessageParams params, List<String> picturePaths) {
        // A multipart call takes each field as its own RequestBody, so the string map from
        // userParams is rewrapped field by field as text/plain.
        Map<String, RequestBody> fields = new HashMap<>();
        for (Map.Entry<String, String> field : userParams(params).entrySet()) {
            fields.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), field.getValue()));
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        // An empty path list sends only the fields. Otherwise each path becomes one part under the
        // name files, so two paths give two files parts, each named after its file's last path
        // segment.
        for (String path : picturePaths) {
            File file = new File(path);
            // The File is handed to RequestBody rather than read here, so it must still exist at
            // that path when the body is written.
            files.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        request(api(NewsApiService.class).inputQuestion(fields, files), r -> view.handleInputQuestion(r), "inputQuestion");
    }

    @Override
    public void queryQuestionDetail(String id) {
        // Only the id is sent; userParams is not used, so no us token goes with this detail
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        request(api(NewsApiService.class).getQuestionDetail(params), r -> view.handleQuestionDetail(r), "queryQuestionDetail");
    }

    @Override
    public void queryMessageDetail(String id) {
        // Same shape as the question detail above, against the message detail endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        request(api(NewsApiService.class).getMessageDetail(params), r -> view.handleMessageDetail(r), "queryMessageDetail");
    }
}
