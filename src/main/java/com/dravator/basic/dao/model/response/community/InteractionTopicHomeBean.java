package com.dravator.basic.dao.model.response.community;

import java.io.Serializable;

public class InteractionTopicHomeBean implements Serializable {
    private String plateResponse;
    private String postListResponse;
    private String topicConvListResponse;

    public InteractionTopicHomeBean() {
    }

    public void setPlateResponse(String plateResponse) {
        this.plateResponse = plateResponse;
    }

    public void setPostListResponse(String postListResponse) {
        this.postListResponse = postListResponse;
    }

    public void setTopicConvListResponse(String topicConvListResponse) {
        this.topicConvListResponse = topicConvListResponse;
    }
}
