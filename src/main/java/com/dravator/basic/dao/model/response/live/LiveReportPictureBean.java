/*
 * A report picture as an original and a thumbnail address, plus a selected flag that defaults to
 * false.
 */
package com.dravator.basic.dao.model.response.live;

import java.io.Serializable;

public class LiveReportPictureBean implements Serializable {
    private String original;
    private String thumbnail;
    private boolean selected;

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }
}
