/*
 * Holds one item id, which NRRPraiseDao reads from its JSON as the row's id key.
 */
package com.dravator.basic.dao.db.entities;

import java.io.Serializable;

public class NRRPraiseData implements Serializable {
    private String id;

    public NRRPraiseData() {
    }

    public NRRPraiseData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
