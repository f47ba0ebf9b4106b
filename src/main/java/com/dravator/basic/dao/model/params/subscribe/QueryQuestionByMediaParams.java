package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class QueryQuestionByMediaParams implements Serializable {
    public int hasChild;
    public String mediaId;
    public int pageNum;

    public QueryQuestionByMediaParams() {
    }
}
