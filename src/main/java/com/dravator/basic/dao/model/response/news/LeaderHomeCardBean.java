package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class LeaderHomeCardBean implements Serializable {
    private String list;
    private int position;

    public String getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }
}
