package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

/** One entry of the user's points log: what earned or spent them, how many and when. */
public class IntegralDetailResponse implements Serializable {
    private String id;
    private String name;
    private int integral;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public String getCreateTime() {
        return createTime;
    }
}
