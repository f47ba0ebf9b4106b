/*
 * Serves the short-video list screen. Each method builds one request, through either a Logic
 * class's request or a NewsApiService call fed by toMap, and hands it to the inherited request
 * with a view callback and a tag. Both list methods, all and mine, answer into the same
 * handlePaiList, so the view gets both lists through one handler. Calls are independent, and the
 * presenter keeps no state between them.
 */
package com.dravator.basic.dao.presenter.alrecord;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import api.NewsApiService;
import java.util.HashMap;
import java.util.Map;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;

/** Short videos shot by users (all, mine), the right to shoot, and deleting mine. */
public class PaiListPresenter extends BasePresenter<PaiListWrapper.View> implements PaiListWrapper.Presenter {

    public PaiListPresenter(Context context, PaiListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        request(ObtainAllPaiLogic.request(params), r -> view.handlePaiList(r), ObtainAllPaiLogic.class.getName());
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        request(GetMyPaipaiListLogic.request(params), r -> view.handlePaiList(r), GetMyPaipaiListLogic.class.getName());
    }

    @Override
    public void requestCanPaiPai(CommonParams params) {
        request(api(NewsApiService.class).canPaiPai(toMap(params)), r -> view.handleCanPaipai(r), "requestCanPaiPai");
    }

    @Override
    public void requestMediaId(CommonParams params) {
        request(api(NewsApiService.class).createMediaId(toMap(params)), r -> view.handleRegisterMediaId(r), "requestMediaId");
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        request(UserInfoLogic.request(params), r -> view.handleUserInfo(r), UserInfoLogic.class.getName());
    }

    @Override
    public void deleteMyPaiPai(String ids) {
        Map<String, String> params = new HashMap<>();
        // The ids go in unchanged as one value under the "ids" key, so any joining of several ids
        // happens in the caller.
        params.put("ids", ids);
        // The delete callback ignores the answer and only tells the view that the delete came
        // back. The tag is DeletePaiPaiLogic's class name, while the call itself goes straight to
        // the API.
        request(api(NewsApiService.class).deletePaiPai(params), r -> view.handleDelMyPaiPai(), DeletePaiPaiLogic.class.getName());
    }
}
