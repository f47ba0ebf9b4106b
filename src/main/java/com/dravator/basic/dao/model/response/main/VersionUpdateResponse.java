/*
 * Reads version-update info through two nested levels, getData and then getAndroid; either may be
 * null when its field was never filled. Android holds the version string, an int update flag, a
 * title, content text and a download URL.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class VersionUpdateResponse implements Serializable {
    private VersionUpdateResponse.Data data;

    public VersionUpdateResponse.Data getData() {
        return data;
    }

    public static class Android implements Serializable {
        private String version;
        private int isUpdate;
        private String title;
        private String content;
        private String downUrl;

        public String getVersion() {
            return version;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }

    public static class Data implements Serializable {
        private Android android;

        public Android getAndroid() {
            return android;
        }
    }
}
