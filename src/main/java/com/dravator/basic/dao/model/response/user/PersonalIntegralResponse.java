package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class PersonalIntegralResponse implements Serializable {
    private String availableIntegral;

    public String getAvailableIntegral() {
        return availableIntegral;
    }
}
