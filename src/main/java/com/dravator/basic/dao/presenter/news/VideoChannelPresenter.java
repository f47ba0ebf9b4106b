/*
 * Feeds one channel screen from three separate requests: the channel's info, a page of its items,
 * and the properties of a set of items. Each method builds or takes a parameter object and passes
 * the logic class's request to the base class's request. It also passes a tag string and a
 * callback, and the callback routes the result to the matching view handler. No call here waits on
 * another, so the view decides the order.
 */
package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;

import android.content.Context;

import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper;

/** A short-video channel home: the channel's info, its items and their counts. */
public class VideoChannelPresenter extends BasePresenter<ChannelInfoWrapper.View> implements ChannelInfoWrapper.Presenter {

    public VideoChannelPresenter(Context context, ChannelInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        // Tagged with the logic class's full name, which keeps this tag distinct from the other
        // two requests in this class.
        request(RequestChannelInfoLogic.request(params), r -> view.handleChannelInfo(r), RequestChannelInfoLogic.class.getName());
    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        // The params object goes to the logic class unchanged; the reply reaches the view as
        // handleNewsListResponse's argument.
        request(RequestNewsListLogic.request(params), r -> view.handleNewsListResponse(r), RequestNewsListLogic.class.getName());
    }

    /** contentIds: "id_contentType" pairs joined by commas. */
    @Override
    public void requestNewsProperties(String contentIds) {
        NewsPropertiesParams params = new NewsPropertiesParams();
        params.setContentIds(contentIds);
        // The id string is set exactly as given; nothing here splits it or checks its pairs.
        request(RequestNewsPropertiesLogic.request(params), r -> view.handleNewsProperties(r), RequestNewsPropertiesLogic.class.getName());
    }
}
