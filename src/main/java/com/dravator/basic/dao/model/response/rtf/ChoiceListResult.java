/*
 * One page of ProgramBean results, together with its page number and the total number of pages.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;
import java.util.List;

public class ChoiceListResult implements Serializable {
    private List<ProgramBean> list;
    private int pageNum;
    private int pages;

    public List<ProgramBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
