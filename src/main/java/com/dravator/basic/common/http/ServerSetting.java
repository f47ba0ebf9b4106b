package com.dravator.basic.common.http;

import okhttp3.HttpUrl;

/**
 * The server setting: the system property {@code news.server} (e.g. http://127.0.0.1:8080/).
 * When it is set, every request of the app goes to that server (scheme, host and port replaced, path
 * and query kept, doubled slashes made single); when it is not, the code's own URLs stand.
 */
public final class ServerSetting {
    public static final String PROPERTY = "news.server";

    private ServerSetting() {
    }

    public static HttpUrl getServer() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.trim().isEmpty() ? null : HttpUrl.parse(value.trim());
    }

    /** The URL with scheme, host and port of the set server, or the URL itself without the setting. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl target = getServer();
        if (target == null || url == null) {
            return url;
        }
        // "//" in a path (a base URL ending in "/" joined to "/upload/...") is one "/" to the stand-in
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .encodedPath(url.encodedPath().replaceAll("/{2,}", "/")).build();
    }

    /** The same for a URL given as text; text that is no http(s) URL is given back unchanged. */
    public static String rewrite(String url) {
        if (url == null || getServer() == null) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url.trim());
        return parsed == null ? url : rewrite(parsed).toString();
    }
}
