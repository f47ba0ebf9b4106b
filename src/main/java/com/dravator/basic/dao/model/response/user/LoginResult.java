/*
 * Login response that extends BaseResponse with the user id, a first-login flag, lotteryUrl and
 * us.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class LoginResult extends BaseResponse implements Serializable {
    private String id;
    private boolean isFirstLogin;
    private String lotteryUrl;
    private String us;

    public String getId() {
        return id;
    }

    /**
     * Returns the primitive flag, so a response that omits it reads as false.
     */
    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getUs() {
        return us;
    }
}
