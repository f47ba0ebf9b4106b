package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CommentListResult extends BaseResponse implements Serializable {
    private List<CommentBean> list;
    private int pageNum;
    private int pages;
    private int total;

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
