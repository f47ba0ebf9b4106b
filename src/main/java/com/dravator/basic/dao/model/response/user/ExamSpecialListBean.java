/*
 * Wrapper holding a list of ExamSpecialBean entries behind a getter, with no setter.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class ExamSpecialListBean implements Serializable {
    private List<ExamSpecialBean> list;

    public List<ExamSpecialBean> getList() {
        return list;
    }
}
