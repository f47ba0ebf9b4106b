/*
 * Speech service credentials: an app key, an access token and its expiry time as a string, on top
 * of whatever fields BaseResponse declares.
 */
package com.dravator.basic.dao.model.response.config;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class SpeechData extends BaseResponse implements Serializable {
    private String appKey;
    private String expireTime;
    private String token;

    public String getAppKey() {
        return appKey;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }
}
