/*
 * Immutable message carrying the id of a post, set once by the constructor.
 */
package com.dravator.basic.dao.model.events;

public class DeletePostDetailEvent {
    private String postId;

    public DeletePostDetailEvent(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
