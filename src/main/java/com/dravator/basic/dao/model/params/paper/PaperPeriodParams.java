package com.dravator.basic.dao.model.params.paper;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class PaperPeriodParams extends BaseParam implements Serializable {

    public PaperPeriodParams() {
    }
}
