package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class PersonalIntegralResponse implements Serializable {
    private int availableIntegral;
    private int grade;

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public int getGrade() {
        return grade;
    }
}
