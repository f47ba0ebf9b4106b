/*
 * Extends AnswerBean with one mediaId string that has only a getter.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LeaveMessageBean extends AnswerBean {
    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }
}
