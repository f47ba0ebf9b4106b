/*
 * Holds one string id, rankModilarId, readable but with no setter.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class BindRankModularData implements Serializable {
    private String rankModilarId;

    public String getRankModilarId() {
        return rankModilarId;
    }
}
