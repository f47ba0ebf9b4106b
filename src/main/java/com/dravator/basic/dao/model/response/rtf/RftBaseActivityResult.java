/*
 * A page of RftActivityListResult entries with the total page count; it does not carry the current
 * page number.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;
import java.util.List;

public class RftBaseActivityResult implements Serializable {
    private List<RftActivityListResult> list;
    private int pages;

    public List<RftActivityListResult> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
