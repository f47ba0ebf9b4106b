package com.dravator.basic.dao.model.params.hz;

import java.io.Serializable;

public class ECardParam implements Serializable {

    public ECardParam() {
    }
}
