/*
 * Serves an on-demand programme screen. The programme list and its snippet list come through logic
 * classes, while detail, comment listing, adding and deleting comments call the general API
 * service directly. Each reply goes to its own view handler, and the calls share nothing beyond
 * the base presenter. Deleting is the one call that builds its parameter map by hand and reports
 * back only a list position, not the server's reply.
 */
package com.dravator.basic.dao.presenter.rtf;

import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import api.ApiService;
import java.util.HashMap;
import java.util.Map;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;

/** On-demand programmes, their snippets and comments. */
public class RftProgramVodListPresenter extends BasePresenter<RftProgramVodListWrapper.View> implements RftProgramVodListWrapper.Presenter {

    public RftProgramVodListPresenter(Context context, RftProgramVodListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        request(RequestVodProgramListLogic.request(params), r -> view.handleVodProgramList(r), RequestVodProgramListLogic.class.getName());
    }

    @Override
    public void requestVodProgramSnippetList(VodSnippetListParams params) {
        request(RequestVodProgramSnippetListLogic.request(params), r -> view.handleVodProgramSnippetList(r), RequestVodProgramSnippetListLogic.class.getName());
    }

    @Override
    public void requestVodAndSnippetDetail(VodIdParams params) {
        // Detail for a programme and its snippet comes from one endpoint, with the id params
        // turned into a map by toMap.
        request(api(ApiService.class).getVodDetail(toMap(params)), r -> view.handleVodSnippetData(r), "requestVodAndSnippetDetail");
    }

    @Override
    public void requestVodProgramCommentList(BaseListParam params) {
        // Comment paging uses the params object's own getMap rather than toMap, so BaseListParam
        // decides what map is sent.
        request(api(ApiService.class).getVodCommentList(params.getMap()), r -> view.handleVodProgramCommentList(r), "requestVodProgramCommentList");
    }

    @Override
    public void requestAddProgramComment(RftProgramAddCommentParams params) {
        // The new comment's fields go through toMap; the reply is passed to
        // handleAddProgramComment as is.
        request(api(ApiService.class).addVodComment(toMap(params)), r -> view.handleAddProgramComment(r), "requestAddProgramComment");
    }

    @Override
    public void deleteVodProgramComment(String commentId, int position) {
        // The map is built by hand from the comment id, and BaseParam.putToken then works on that
        // same map, so both reach deleteVodComment.
        Map<String, String> params = new HashMap<>();
        params.put("id", commentId);
        BaseParam.putToken(params);
        // The reply itself is ignored; the view gets the position passed in. For example, deleting
        // the comment at index 3 calls handleDelVodProgramComment(3), so the caller must pass the
        // index of the row to remove.
        request(api(ApiService.class).deleteVodComment(params), r -> view.handleDelVodProgramComment(position), "deleteVodProgramComment");
    }
}
