/*
 * One reporter's head image, name, media id and media description, all strings read through
 * getters with no way to change them here.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class ReporterArrBean implements Serializable {
    private String reporterHeadImg;
    private String reporterMediaDescription;
    private String reporterMediaId;
    private String reporterName;

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public String getReporterMediaDescription() {
        return reporterMediaDescription;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }

    public String getReporterName() {
        return reporterName;
    }
}
