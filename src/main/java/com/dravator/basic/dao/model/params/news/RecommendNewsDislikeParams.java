/*
 * A dislike on a news item: its id and a reason from the two-argument constructor, plus an m2oId
 * set separately.
 */
package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class RecommendNewsDislikeParams implements Serializable {
    private String m2oId;
    private String newsId;
    private String reason;

    public RecommendNewsDislikeParams() {
    }

    public RecommendNewsDislikeParams(String newsId, String reason) {
        this.newsId = newsId;
        this.reason = reason;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }
}
