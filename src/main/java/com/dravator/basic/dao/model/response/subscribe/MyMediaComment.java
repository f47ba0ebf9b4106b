/*
 * One class serves as both a page and its items: list holds MyMediaComment instances, pageNum and
 * pages describe the page, and the remaining fields describe a single comment on some content.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

public class MyMediaComment implements Serializable {
    private String contentId;
    private String content;
    private String createTime;
    private String contentTitle;
    private int contentType;
    private String id;
    private List<MyMediaComment> list;
    private int pageNum;
    private int pages;
    private int mListpattern;
    /**
     * Public with no accessor, so callers read and write it directly, unlike every other field
     * here.
     */
    public int status;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public List<MyMediaComment> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getmListpattern() {
        return mListpattern;
    }
}
