/*
 * BaseResponse carrying the user's available integral and grade as ints, both 0 when absent.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class PersonalIntegralResponse extends com.dravator.basic.common.base.BaseResponse implements Serializable {
    private int availableIntegral;
    private int grade;

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public int getGrade() {
        return grade;
    }
}
