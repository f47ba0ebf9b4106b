/*
 * Holds a list of LeaderBean items and an int position, with getters only.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.main.LeaderBean;
import java.io.Serializable;
import java.util.List;

public class LeaderHomeCardBean implements Serializable {
    private List<LeaderBean> list;
    private int position;

    public List<LeaderBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }
}
