package com.dravator.basic.dao.model.response.paper;

import java.io.Serializable;
import java.util.List;

public class PaperPeriodResult implements Serializable {
    private List<Object> editionList;

    public List<Object> getEditionList() {
        return editionList;
    }
}
