package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class ExamScoreListBean implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
