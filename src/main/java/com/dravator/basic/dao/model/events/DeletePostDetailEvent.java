package com.dravator.basic.dao.model.events;

public class DeletePostDetailEvent {
    private String postId;

    public String getPostId() {
        return postId;
    }
}
