/*
 * Holds what a share needs: text, icon, link, and a list of share targets. All fields are
 * read-only from outside.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;
import java.util.List;

public class ShareElectorBean implements Serializable {
    private String content;
    private String shareIconUrl;
    private List<String> shareType;
    private String shareUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    /**
     * Returns the list itself, not a copy, and null when it was never filled.
     */
    public List<String> getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }
}
