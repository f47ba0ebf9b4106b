package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

public class QueryQuestionDetailResponse implements Serializable {
    private List<?> files;
    private String id;
    private int type;

    public List<?> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
