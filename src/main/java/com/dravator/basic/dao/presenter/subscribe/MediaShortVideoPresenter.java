/*
 * Backs a vertical short-video feed: item detail and bound data, media account detail, other-site
 * info, and three sources for the list itself. It also handles following, praise and collection
 * for both news items and media content, and deleting or publishing shot videos. Each method
 * starts one request, either through a logic class or directly on the news API with toMap, and
 * sends the reply to one view handler. All three list sources report to handlePaiList, so the
 * caller must remember which one it asked for. Several callbacks also pass back a value from the
 * params so the view can match the reply to an item.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import api.NewsApiService;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;

/** Vertical short-video list: item details, media, praise, collect, follow, shot videos. */
public class MediaShortVideoPresenter extends BasePresenter<MediaShortVideoWrapper.View> implements MediaShortVideoWrapper.Presenter {

    public MediaShortVideoPresenter(Context context, MediaShortVideoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // Detail is fetched straight from the news API and tagged with the method name.
        request(api(NewsApiService.class).getNewsDetail(toMap(params)), r -> view.handleNewsDetailResult(r), "requestNewsDetailResult");
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        // Media detail reuses RequestMediaContentDetailLogic, the same class and tag as
        // MediaContentDetailPresenter's detail call.
        request(RequestMediaContentDetailLogic.request(params), r -> view.handleMediaDetail(r), RequestMediaContentDetailLogic.class.getName());
    }

    @Override
    public void requestVideoBindData(ShortVideoParams params) {
        // Bound data for a short video comes directly from the news API, tagged with the method
        // name.
        request(api(NewsApiService.class).getShortVideoBindData(toMap(params)), r -> view.handleShortVideoBindDataResult(r), "requestVideoBindData");
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // toMap(params) runs again inside the callback when the reply arrives, so the otherSite
        // value handed to the view is whatever params hold at that time.
        request(api(NewsApiService.class).getOtherSiteInfo(toMap(params)), r -> view.handleOtherSiteInfo(r, toMap(params).get("otherSite")), "requestOtherSiteInfo");
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        // The raw reply is run through NewsItemParser.parseNewsContent before reaching the view,
        // so handlePaiList gets parsed content. The tag borrows RequestNewsListResultLogic's name.
        request(api(NewsApiService.class).getMediaNewsList(toMap(params)).map(NewsItemParser::parseNewsContent), r -> view.handlePaiList(r), RequestNewsListResultLogic.class.getName());
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        // Same handler as the media list above and the user's own list below.
        request(ObtainAllPaiLogic.request(params), r -> view.handlePaiList(r), ObtainAllPaiLogic.class.getName());
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        request(GetMyPaipaiListLogic.request(params), r -> view.handlePaiList(r), GetMyPaipaiListLogic.class.getName());
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // The params go back with the reply so the view knows which account the follow applied to.
        request(FollowMediaLogic.request(params), r -> view.handleFollowMedia(r, params), FollowMediaLogic.class.getName());
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // addPraise and cancelPraise serve news items through logic classes. mediaAddPraise and
        // mediaDelPraise below serve media content through the API and report to separate
        // handlers, though they use the same tags.
        request(NewsAddPraiseLogic.request(params), r -> view.handleAddPraise(r), NewsAddPraiseLogic.class.getName());
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(NewsCancelPraiseLogic.request(params), r -> view.handleCancelPraise(r), NewsCancelPraiseLogic.class.getName());
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(api(NewsApiService.class).mediaAddPraise(toMap(params)), r -> view.handleMediaAddPraise(r), NewsAddPraiseLogic.class.getName());
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(api(NewsApiService.class).mediaDelPraise(toMap(params)), r -> view.handleMediaDelPraise(r), NewsCancelPraiseLogic.class.getName());
    }

    @Override
    public void addCollect(AddCollectParams params) {
        // contentId is read from a fresh toMap of params when the reply arrives and passed with
        // it, letting the view update that one item.
        request(AddCollectLogic.request(params), r -> view.handleAddCollect(r, toMap(params).get("contentId")), AddCollectLogic.class.getName());
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        // Cancel reads the key contentIds, where add reads contentId; the view receives whatever
        // string that key holds.
        request(CancelCollectLogic.request(params), r -> view.handleCancelCollect(r, toMap(params).get("contentIds")), CancelCollectLogic.class.getName());
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // Media collect uses MediaAddCollectParams for both add and delete, and each passes
        // contentId back. Their tags match the news collect calls above.
        request(api(NewsApiService.class).mediaAddCollect(toMap(params)), r -> view.handleMediaAddCollect(r, toMap(params).get("contentId")), AddCollectLogic.class.getName());
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(api(NewsApiService.class).mediaDelCollect(toMap(params)), r -> view.handleMediaDelCollect(r, toMap(params).get("contentId")), CancelCollectLogic.class.getName());
    }

    @Override
    public void deletePaiPai(DeletePaiPaiParams params) {
        // Only the reply reaches the view; unlike the collect calls, no id from params is passed
        // along.
        request(DeletePaiPaiLogic.request(params), r -> view.handleDeletePai(r), DeletePaiPaiLogic.class.getName());
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams params) {
        // Publishing goes through PublishPaiPaiLogic, and the reply is given to
        // handlePublishPaiPai as is.
        request(PublishPaiPaiLogic.request(params), r -> view.handlePublishPaiPai(r), PublishPaiPaiLogic.class.getName());
    }
}
