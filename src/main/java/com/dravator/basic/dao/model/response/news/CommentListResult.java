/*
 * Holds one page of comments with the page number, page count and total; status is a public field
 * read and written directly.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

public class CommentListResult implements Serializable {
    private List<CommentBean> list;
    private int pageNum;
    private int pages;
    private int total;
    public int status;

    public List<CommentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
