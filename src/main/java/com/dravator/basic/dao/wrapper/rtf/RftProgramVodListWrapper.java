/*
 * Contract for on-demand programmes: the Presenter loads programme lists, snippet lists, a single
 * programme or snippet, and comments, and it adds or deletes comments. The View has a callback
 * with an empty default for each kind of result. Programme lists and snippet lists both arrive as
 * VodProgramListResult, through separate callbacks, so a View can tell them apart by the callback
 * alone.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** On-demand programmes, their snippets and comments. */
public interface RftProgramVodListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleVodProgramList(VodProgramListResult result) { }

        default void handleVodProgramSnippetList(VodProgramListResult result) { }

        default void handleVodSnippetData(VodProgramBean programBean) { }

        default void handleVodProgramCommentList(RftProgramCommentResult result) { }

        default void handleAddProgramComment(BaseResponse response) { }

        /**
         * Receives only a list position, not a server response; deleteVodProgramComment takes the
         * same int, so a View can find the removed row from it.
         */
        default void handleDelVodProgramComment(int position) { }
    }

    interface Presenter extends IBasePresenter {
        void requestVodProgramList(VodProgramListParams params);

        void requestVodProgramSnippetList(VodSnippetListParams params);

        void requestVodAndSnippetDetail(VodIdParams params);

        /**
         * Comment pages use the generic BaseListParam rather than a programme-specific params
         * type.
         */
        void requestVodProgramCommentList(BaseListParam params);

        void requestAddProgramComment(RftProgramAddCommentParams params);

        void deleteVodProgramComment(String commentId, int position);
    }
}
