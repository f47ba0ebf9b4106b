/*
 * The entries of one page of the points log, with pageNum as this page's number and pages as the
 * total page count.
 */
package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralDetailBaseResponse implements Serializable {
    private List<IntegralDetailResponse> list;
    private int pageNum;
    private int pages;

    public List<IntegralDetailResponse> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
