/*
 * Response for a login that embeds a full UserInfoBean in place of LoginResult's bare id,
 * alongside the first-login flag, lotteryUrl and us.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class ThirdLoginResult extends BaseResponse implements Serializable {
    private boolean isFirstLogin;
    private String lotteryUrl;
    private String us;
    private UserInfoBean user;

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getUs() {
        return us;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
