/*
 * One message sent to a media account by a user, with its answer text and creation time. All seven
 * fields are strings and have only getters, so an instance is read-only once filled.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class QueryMessageByMediaListBean implements Serializable {
    private String id;
    private String mediaId;
    private String userId;
    private String userName;
    private String content;
    private String answer;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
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
