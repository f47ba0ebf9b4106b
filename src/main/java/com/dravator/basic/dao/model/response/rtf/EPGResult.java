/*
 * A dated list of EPGBean items with an integer status; the list is null rather than empty when
 * the response lacks it.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;
import java.util.List;

public class EPGResult implements Serializable {
    private String dateTime;
    private List<EPGBean> list;
    private int status;

    public String getDateTime() {
        return dateTime;
    }

    public List<EPGBean> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }
}
