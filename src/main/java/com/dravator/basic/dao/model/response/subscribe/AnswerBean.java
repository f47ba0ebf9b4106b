/*
 * One question and its answer: the asked content, the answer text, a media name, an id and a
 * creation time string. All fields are read-only and null when missing.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class AnswerBean implements Serializable {
    private String id;
    private String mediaName;
    private String content;
    private String answer;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCreateTime() {
        return createTime;
    }
}
