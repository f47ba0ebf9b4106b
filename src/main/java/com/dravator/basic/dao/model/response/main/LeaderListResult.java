/*
 * Wraps the list of LeaderBean entries that make up one leader list response.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;
import java.util.List;

public class LeaderListResult implements Serializable {
    private List<LeaderBean> list;

    public List<LeaderBean> getList() {
        return list;
    }
}
