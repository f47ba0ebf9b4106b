/*
 * Paging fields with the list held as a single string rather than as parsed items, so decoding it
 * happens outside this class.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

public class VodProgramBaseResult implements Serializable {
    private String list;
    private int pageNum;
    private int pages;

    public String getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
