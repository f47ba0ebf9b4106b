/*
 * Mutable holder with public fields for a parent id, page number, page size and position.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class ChildCommentClickBean implements Serializable {
    public int pageNo;
    public int pageSize;
    public String parentId;
    public int position;

    public ChildCommentClickBean() {
    }

    /**
     * Leaves pageSize at 0; callers that need a page size must assign the public field afterwards.
     */
    public ChildCommentClickBean(String parentId, int pageNo, int position) {
        this.parentId = parentId;
        this.pageNo = pageNo;
        this.position = position;
    }
}
