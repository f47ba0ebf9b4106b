/*
 * Praise request holding only a comment id and a level, since it extends no base parameter class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class MCommentPraiseParams implements Serializable {
    private String id;
    private int level;

    public MCommentPraiseParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
