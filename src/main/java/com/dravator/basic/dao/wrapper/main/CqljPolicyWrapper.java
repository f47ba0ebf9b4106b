/*
 * Pairs a label request with a list request; the View receives labels as InstitutionBean items and
 * policies as CqljPolicyBean items, both as plain lists.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.others.InstitutionBean;
import java.util.List;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Policy labels and the policies under a label. */
public interface CqljPolicyWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleLabel(List<InstitutionBean> beanList) { }

        default void handleList(List<CqljPolicyBean> beanList) { }
    }

    interface Presenter extends IBasePresenter {
        void requestLabel();

        /**
         * Paging uses a bare page number plus a label string, with no params object.
         */
        void requestList(int pageNumber, String label);
    }
}
