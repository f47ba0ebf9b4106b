package com.dravator.basic.dao.model.params.paper;

import java.io.Serializable;

public class PaperPeriodParams implements Serializable {

    public PaperPeriodParams() {
    }
}
