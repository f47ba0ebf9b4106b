/*
 * Queries the private letters a media account received by mapping the params with toMap, calling
 * the news API's getMediaMessages, and passing the reply to handleQueryGiveMeMessage.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersListWrapper;
import api.NewsApiService;

/** Private letters sent to a media account. */
public class MediaPLettersListPresenter extends BasePresenter<MediaPLettersListWrapper.View> implements MediaPLettersListWrapper.Presenter {

    public MediaPLettersListPresenter(Context context, MediaPLettersListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void queryMessageByMedia(QueryMessageByMediaParams params) {
        // Tagged with the method's own name.
        request(api(NewsApiService.class).getMediaMessages(toMap(params)), r -> view.handleQueryGiveMeMessage(r), "queryMessageByMedia");
    }
}
