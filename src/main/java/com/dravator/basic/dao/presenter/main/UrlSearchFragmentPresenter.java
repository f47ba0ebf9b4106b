/*
 * Runs a news search for a web search page by passing the parameters to
 * GetChannelAllContentsLogic.request and handing the result to handleChannelAllContentsResult. The
 * tag is that logic class's name, the same tag SearchNewsFragmentPresenter uses for its searches.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;

import android.content.Context;

import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.UrlSearchFragmentWrapper;

/** Searches news for a web search page. */
public class UrlSearchFragmentPresenter extends BasePresenter<UrlSearchFragmentWrapper.View> implements UrlSearchFragmentWrapper.Presenter {

    public UrlSearchFragmentPresenter(Context context, UrlSearchFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(GetChannelAllContentsLogic.request(params), r -> view.handleChannelAllContentsResult(r), GetChannelAllContentsLogic.class.getName());
    }
}
