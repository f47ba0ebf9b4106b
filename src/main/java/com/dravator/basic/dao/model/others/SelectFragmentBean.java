/*
 * Describes one selectable fragment: its id, two int values, and a selected flag that has no
 * getter.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class SelectFragmentBean implements Serializable {
    private String fragmentId;
    private int tvDesc;
    private int tvName;
    private boolean select;

    public SelectFragmentBean() {
    }

    /**
     * Sets all four fields at once; the no-arg constructor leaves them null, 0 and false.
     */
    public SelectFragmentBean(String fragmentId, int tvDesc, int tvName, boolean select) {
        this.fragmentId = fragmentId;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.select = select;
    }

    public String getFragmentId() {
        return fragmentId;
    }

    public int getTvDesc() {
        return tvDesc;
    }

    public int getTvName() {
        return tvName;
    }
}
