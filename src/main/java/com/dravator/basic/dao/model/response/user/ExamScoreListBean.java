/*
 * Wrapper for a list of ExamScoreBean records with no initial value, so it is null until filled.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class ExamScoreListBean implements Serializable {
    private List<ExamScoreBean> list;

    public List<ExamScoreBean> getList() {
        return list;
    }
}
