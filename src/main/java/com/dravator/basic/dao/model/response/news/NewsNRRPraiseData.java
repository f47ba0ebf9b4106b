/*
 * A BaseResponse subclass adding one int flag, isAttend, that can be read and set; the no-argument
 * constructor leaves it at 0.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class NewsNRRPraiseData extends BaseResponse implements Serializable {
    private int isAttend;

    public NewsNRRPraiseData() {
    }

    public int getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }
}
