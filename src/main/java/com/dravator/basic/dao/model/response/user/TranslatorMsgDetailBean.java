/*
 * Detail of one message: content, createTime, a url and an int sourceType code, which reads as 0
 * when the source omits it.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class TranslatorMsgDetailBean implements Serializable {
    private String content;
    private String createTime;
    private int sourceType;
    private String url;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getUrl() {
        return url;
    }
}
