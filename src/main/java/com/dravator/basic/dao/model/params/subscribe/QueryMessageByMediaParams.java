package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class QueryMessageByMediaParams implements Serializable {
    public String mediaId;
    public int pageNum;
    public int pageSize;
    public String userId;

    public QueryMessageByMediaParams() {
    }
}
