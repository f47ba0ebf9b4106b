/*
 * Wrapper for a list of ExamBean entries; the list has no initial value, so it is null unless
 * filled in.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class ExamListBean implements Serializable {
    private List<ExamBean> list;

    public List<ExamBean> getList() {
        return list;
    }
}
