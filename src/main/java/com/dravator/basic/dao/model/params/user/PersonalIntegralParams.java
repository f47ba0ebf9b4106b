package com.dravator.basic.dao.model.params.user;

import java.io.Serializable;

public class PersonalIntegralParams implements Serializable {

    public PersonalIntegralParams() {
    }
}
