package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class RecommendNewsDislikeParams implements Serializable {
    private String m2oId;
    private String reason;

    public RecommendNewsDislikeParams() {
    }

    public RecommendNewsDislikeParams(String m2oId, String reason) {
        this.m2oId = m2oId;
        this.reason = reason;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }
}
