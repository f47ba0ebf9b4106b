package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class SurveyDetailResult implements Serializable {
    private String id;
    private int isShare;
    private String publishTime;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
