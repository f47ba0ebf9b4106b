package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

public class MediaServiceListResponse implements Serializable {
    private List<?> list;

    public List<?> getList() {
        return list;
    }
}
