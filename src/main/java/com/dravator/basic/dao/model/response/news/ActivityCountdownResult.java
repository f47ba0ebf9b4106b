package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class ActivityCountdownResult implements Serializable {
    private String list;

    public String getList() {
        return list;
    }

    public static class ActivityBean implements Serializable {
    }
}
