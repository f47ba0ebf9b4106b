/*
 * One page of MNewsCommentResponse items with the page count and total item count; all three
 * fields are read-only here.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

public class MNewsCommentListResponse implements Serializable {
    private List<MNewsCommentResponse> list;
    private int pages;
    private int total;

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
