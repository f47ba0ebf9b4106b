/*
 * BaseResponse wrapping one Obj that holds a double balance and an int todayCoin.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class StaticsInfoResponse extends BaseResponse implements Serializable {
    private Obj obj;

    public Obj getObj() {
        return obj;
    }

    /** The user's cash income and today's coins. */
    public static class Obj implements Serializable {
        /**
         * Held as a double, so sums of balances can show binary rounding; format the value before
         * display.
         */
        private double balance;
        private int todayCoin;

        public double getBalance() {
            return balance;
        }

        public int getTodayCoin() {
            return todayCoin;
        }
    }
}
