/*
 * BaseResponse whose obj field carries one ActivityDetail, or null when the response has none.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class SignInActivityResponse extends BaseResponse implements Serializable {
    private ActivityDetail obj;

    public ActivityDetail getObj() {
        return obj;
    }
}
