package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.io.Serializable;
import java.util.List;

public class TopicDetailResult implements Serializable {
    private List<NewsItemBean> carouselList;
    private String description;
    private String detailJsonPath;
    private String id;
    private String MTopicLogo;
    private long version;

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public String getMTopicLogo() {
        return MTopicLogo;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
