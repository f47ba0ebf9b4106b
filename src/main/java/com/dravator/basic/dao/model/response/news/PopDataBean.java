/*
 * Read-only record of a content target (id, type, detail JSON path, list pattern, child flag), a
 * link type with three URL fields, an optional advert, a title and a long start time. With no
 * constructor or setters here, every field keeps its default, 0 or null, unless filled from
 * outside.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.advert.AdvertBean;
import java.io.Serializable;

public class PopDataBean implements Serializable {
    private AdvertBean advertBean;
    private String contentId;
    private int contentType;
    private String detailJsonPath;
    private String floatUrl;
    private int isChild;
    /**
     * Only an int here; nothing in this class ties its value to one of the three URL fields.
     */
    private int linkType;
    private int listpattern;
    private String otherUrl;
    private String outUrl;
    private int sourceType;
    private long startTime;
    private String title;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public int getIsChild() {
        return isChild;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getListpattern() {
        return listpattern;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}
