/*
 * Response whose single Obj holds an account id, an overall balance string and a list of
 * per-pay-type balances as CardAccountBalanceBean items. Both nested types are static, so Gson can
 * build them without an outer instance.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class O2OObjResponse extends BaseResponse implements Serializable {
    private Obj obj;

    public Obj getObj() {
        return obj;
    }

    /** The life-service account of the user: its id and card balances. */
    public static class Obj implements Serializable {
        private String accountId;
        /**
         * The balance is kept as the source's text, so nothing is rounded before display; parse it
         * before doing any arithmetic.
         */
        private String cardAccountBalance;
        private List<CardAccountBalanceBean> cardAccountBalanceList;

        public String getAccountId() {
            return accountId;
        }

        public String getCardAccountBalance() {
            return cardAccountBalance;
        }

        public List<CardAccountBalanceBean> getCardAccountBalanceList() {
            return cardAccountBalanceList;
        }
    }

    /** The balance of one pay type. */
    public static class CardAccountBalanceBean implements Serializable {
        private int payType;
        /**
         * This balance is also a string and needs the same parsing as the overall balance.
         */
        private String balance;

        public int getPayType() {
            return payType;
        }

        public String getBalance() {
            return balance;
        }
    }
}
