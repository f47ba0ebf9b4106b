/*
 * Serializable, read-only record of the custom part of a push. It holds identifiers, message code
 * and type strings, links, a phone number, an int content type and three boolean flags, each
 * exposed by a getter.
 */
package com.dravator.basic.dao.model.notification;

import java.io.Serializable;

public class PushCustomBean implements Serializable {
    private String connectionId;
    /**
     * contentType is the only int field. Every other value except the three booleans is a String,
     * so ids and times arrive as text.
     */
    private int contentType;
    private String createTime;
    private String id;
    /**
     * isChild is a String, not a boolean, so callers compare text rather than test a flag.
     */
    private String isChild;
    private String messageId;
    private String msgCode;
    private String msgType;
    private String phone;
    private String pubUrl;
    private String pushId;
    private String type;
    private String url;
    /**
     * The getter keeps the m prefix, which gives getmListpattern.
     */
    private String mListpattern;
    private boolean reporterConnection;
    private boolean special;
    /**
     * The field name starts with capitals, and its getter is isXWMRTCPush.
     */
    private boolean XWMRTCPush;

    public String getConnectionId() {
        return connectionId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getPushId() {
        return pushId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public boolean isReporterConnection() {
        return reporterConnection;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isXWMRTCPush() {
        return XWMRTCPush;
    }
}
