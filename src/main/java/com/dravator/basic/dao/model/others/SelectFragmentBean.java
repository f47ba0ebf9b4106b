package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class SelectFragmentBean implements Serializable {
    private String fragmentId;
    private String tvDesc;
    private String tvName;
    private String string_news_desc;
    private String string_news_fragment;
    private boolean value3;
    private String string_service_desc;
    private String string_service_fragment;

    public SelectFragmentBean() {
    }

    public SelectFragmentBean(String fragmentId, String string_news_desc, String string_news_fragment, boolean value3) {
        this.fragmentId = fragmentId;
        this.string_news_desc = string_news_desc;
        this.string_news_fragment = string_news_fragment;
        this.value3 = value3;
    }

    public String getFragmentId() {
        return fragmentId;
    }

    public String getTvDesc() {
        return tvDesc;
    }

    public String getTvName() {
        return tvName;
    }
}
