package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class ExamScoreListBean implements Serializable {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
