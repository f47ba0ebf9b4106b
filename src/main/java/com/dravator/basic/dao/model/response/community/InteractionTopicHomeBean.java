package com.dravator.basic.dao.model.response.community;

import java.io.Serializable;

public class InteractionTopicHomeBean implements Serializable {
    private String plateResponse;
    private String postListResponse;
    private String topicConvListResponse;

    public InteractionTopicHomeBean() {
    }

    public String getPlateResponse() {
        return plateResponse;
    }

    public void setPlateResponse(String plateResponse) {
        this.plateResponse = plateResponse;
    }

    public String getPostListResponse() {
        return postListResponse;
    }

    public void setPostListResponse(String postListResponse) {
        this.postListResponse = postListResponse;
    }

    public String getTopicConvListResponse() {
        return topicConvListResponse;
    }

    public void setTopicConvListResponse(String topicConvListResponse) {
        this.topicConvListResponse = topicConvListResponse;
    }
}
