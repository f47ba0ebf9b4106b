/*
 * Exam list query with a page number, a page size and a type, all readable and writable. pageSize
 * is a long while pageNum and type are ints, and all three read 0 until set.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ExamListParams extends BaseParam implements Serializable {
    private int pageNum;
    private long pageSize;
    private int type;

    public ExamListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
