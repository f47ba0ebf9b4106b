/*
 * Holds share data from a web page: brief, content url, image link and title. Two flags are kept
 * as text, not booleans, so callers must parse them themselves.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class SmartJsShareBean implements Serializable {
    private String brief;
    private String contentURL;
    private String imageLink;
    private String showShareButton;
    private String title;
    private String updateShareData;

    public String getBrief() {
        return brief;
    }

    public String getContentURL() {
        return contentURL;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getShowShareButton() {
        return showShareButton;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateShareData() {
        return updateShareData;
    }
}
