/*
 * A page of ShotBean items with the page number and total page count; the list is null when
 * absent.
 */
package com.dravator.basic.dao.model.response.shot;

import java.io.Serializable;
import java.util.List;

public class ShotListResoponse implements Serializable {
    private List<ShotBean> list;
    private int pageNum;
    private int pages;

    public List<ShotBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
