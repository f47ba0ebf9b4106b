// Stands in for the Youzan SDK's renamed user token (a = access token, b = cookie key).
package com.youzan.sdk;

public class c_2 {
    private String accessToken;
    private String cookieKey;

    public void a(String accessToken) {
        this.accessToken = accessToken;
    }

    public void b(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCookieKey() {
        return cookieKey;
    }
}
