/*
 * Couples a view and a presenter for the pushed-message list. The presenter is asked for a page by
 * number. The view's callbacks do nothing unless overridden: one takes the entries with a
 * no-more-data flag, the other hides loading.
 */
package com.dravator.basic.dao.wrapper.user;

import java.util.List;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Pushed messages. */
public interface PushMessageWrapper {

    interface View extends IBaseView<Presenter> {
        default void showPushMessageList(List<PushMsgChildEntity> nodeList, boolean noMoreData) { }

        default void hideLoading() { }
    }

    interface Presenter extends IBasePresenter {
        void getPushList(int pageNum);
    }
}
