package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class O2oTokenResponse extends BaseResponse implements Serializable {
    private String availableIntegral;
    private String lesseeCode;
    private int num;
    private String obj;
    private String token;
    private String utoken;

    public O2oTokenResponse() {
    }

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public int getNum() {
        return num;
    }

    public String getObj() {
        return obj;
    }

    public String getToken() {
        return token;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
