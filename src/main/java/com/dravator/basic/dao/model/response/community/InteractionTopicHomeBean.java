/*
 * Groups a CommunityChannelBean, a PostListResponse and a TopicConvListResponse into one
 * Serializable object, each held by reference and replaceable through its setter. Nothing is
 * copied: a setter stores the caller's object as given. All three parts start null, so a reader
 * must check each one before use.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.dao.model.response.strait.PostListResponse;
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse;

import java.io.Serializable;

public class InteractionTopicHomeBean implements Serializable {
    private CommunityChannelBean plateResponse;
    private PostListResponse postListResponse;
    private TopicConvListResponse topicConvListResponse;

    public InteractionTopicHomeBean() {
    }

    public CommunityChannelBean getPlateResponse() {
        return plateResponse;
    }

    public void setPlateResponse(CommunityChannelBean plateResponse) {
        this.plateResponse = plateResponse;
    }

    public PostListResponse getPostListResponse() {
        return postListResponse;
    }

    public void setPostListResponse(PostListResponse postListResponse) {
        this.postListResponse = postListResponse;
    }

    public TopicConvListResponse getTopicConvListResponse() {
        return topicConvListResponse;
    }

    public void setTopicConvListResponse(TopicConvListResponse topicConvListResponse) {
        this.topicConvListResponse = topicConvListResponse;
    }
}
