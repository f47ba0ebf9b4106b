/*
 * One message in a list: its id, content text and createTime, all kept as strings exactly as
 * received.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class TranslationMsgListBean implements Serializable {
    private String id;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
