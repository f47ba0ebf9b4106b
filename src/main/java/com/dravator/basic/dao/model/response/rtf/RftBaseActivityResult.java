package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;
import java.util.List;

public class RftBaseActivityResult implements Serializable {
    private List<?> list;
    private int pages;

    public List<?> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
