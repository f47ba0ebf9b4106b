/*
 * Publishes a recorded clip in two chained steps. First the video file is uploaded as a multipart
 * part along with the token. Once that upload replies, the publish call is made with the title,
 * duration, token and the upload's returned file list. The token is read once and used for both
 * calls, and only the publish reply reaches handleCommit.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.ShortVideoCommitWrapper;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.NewsApiService;
import app.user.UserManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Uploads the clip's video, then publishes the clip with the uploaded file. */
public class ShortVideoCommitPresenter extends BasePresenter<ShortVideoCommitWrapper.View> implements ShortVideoCommitWrapper.Presenter {

    public ShortVideoCommitPresenter(Context context, ShortVideoCommitWrapper.View view) {
        super(context, view);
    }

    @Override
    public void commit(String videoPath, String title, long duration) {
        // An absent token becomes an empty string, so both calls still send us.
        String token = UserManager.getInstance().getToken() == null ? "" : UserManager.getInstance().getToken();
        File file = new File(videoPath);
        // The clip is sent as video/mp4 under the part name file, named after the file's last path
        // segment.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        request(api(NewsApiService.class).uploadFile(MultipartBody.Part.createFormData("us", token), part).flatMap(body -> {
            // The upload answers the stored files; the clip is published with them
            Map<String, String> params = new HashMap<>();
            params.put("us", token);
            params.put("title", title);
            params.put("duration", String.valueOf(duration));
            // The reply body is parsed as a JSON object and its list member is passed on as JSON
            // text. This is why publishing can only start after the upload reply has been read.
            params.put("files", JsonParser.parseString(body.string()).getAsJsonObject().get("list").toString());
            return api(NewsApiService.class).publishPaiPai(params);
        }), r -> view.handleCommit(r), "commitShortVideo");
    }
}
