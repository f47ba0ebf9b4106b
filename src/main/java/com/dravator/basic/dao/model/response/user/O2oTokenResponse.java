/*
 * Holds lesseeCode, token and utoken; lesseeCode and utoken can be set, while token is read-only.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class O2oTokenResponse implements Serializable {
    private String lesseeCode;
    private String token;
    private String utoken;

    /**
     * The no-argument constructor lets an empty instance be built and then filled through the two
     * setters.
     */
    public O2oTokenResponse() {
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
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
