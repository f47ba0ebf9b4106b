/*
 * One won prize: when it was created, its image path and item code, the lottery and object names,
 * a phone string and whether it has expired.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class PrizeListData implements Serializable {
    private String createTime;
    private String imgPath;
    private String itemCode;
    private String lotteryName;
    private String objName;
    private String phone;
    /**
     * A primitive flag, so an entry that lacks it reads as not expired.
     */
    private boolean expire;

    public String getCreateTime() {
        return createTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getObjName() {
        return objName;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isExpire() {
        return expire;
    }
}
