/*
 * Read-only nested record: each entry carries picture strings, author, text and time, and its list
 * repeats the same type one level down.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

/** A question to a media account (type 0) or one of its answers (type 1), with its pictures. */
public class QueryQuestionDetailResponse implements Serializable {
    /**
     * Holds one string per picture and stays null unless filled.
     */
    private List<String> files;
    private String id;
    /**
     * Plain int; nothing in this class checks it, so any value the data holds is kept as given.
     */
    private int type;
    private String mediaId;
    private String userId;
    private String userName;
    private String content;
    private String createTime;
    private List<QueryQuestionDetailResponse> list;

    public List<String> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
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

    public String getCreateTime() {
        return createTime;
    }

    /** The answers of a question. */
    public List<QueryQuestionDetailResponse> getList() {
        return list;
    }
}
