package com.dravator.basic.dao.logic.rtf;

import api.ApiService;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;

import com.dravator.basic.common.http.RetrofitManager;

import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.BasePresenter.toMap;

/** Loads the snippets of an on-demand programme. Its class name tags the request's failures. */
public class RequestVodProgramSnippetListLogic {

    public static Observable<VodProgramListResult> request(VodSnippetListParams params) {
        return RetrofitManager.getInstance().create(ApiService.class).getVodSnippetList(toMap(params));
    }
}
