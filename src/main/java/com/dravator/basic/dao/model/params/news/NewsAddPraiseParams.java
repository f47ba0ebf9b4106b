/*
 * A praise request for one item by id, with an int type that is 0 until setType runs and has no
 * getter.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class NewsAddPraiseParams extends BaseParam implements Serializable {
    private String id;
    private int type;

    public NewsAddPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
