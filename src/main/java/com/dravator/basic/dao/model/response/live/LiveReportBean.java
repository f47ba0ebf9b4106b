/*
 * One item of a live report list: text content, reporter, title, creation time, up to four report
 * image addresses, live and video cover images and a video path. It implements the adapter
 * library's MultiItemEntity interface, so a multi-type list adapter picks the row layout from
 * getItemType.
 */
package com.dravator.basic.dao.model.response.live;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class LiveReportBean implements Serializable, MultiItemEntity {
    private String content;
    private String createtime;
    private String id;
    private String imgType;
    /**
     * itemType has no setter, so it is 0 unless deserialization supplies a value.
     */
    private int itemType;
    private String liveCover_s;
    private int liveType;
    private String reportImg1_s;
    private String reportImg2_s;
    private String reportImg3_s;
    private String reportImg4_s;
    private int reportType;
    private String reporterName;
    private String title;
    private String videoCover_s;
    private String videoPath;
    /**
     * select has no setter and is false unless the data supplies true.
     */
    private boolean select;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getImgType() {
        return imgType;
    }

    /**
     * Required by MultiItemEntity; returns the stored itemType unchanged, which the adapter uses
     * as its view type key.
     */
    public int getItemType() {
        return itemType;
    }

    public String getLiveCover_s() {
        return liveCover_s;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getReportImg1_s() {
        return reportImg1_s;
    }

    public String getReportImg2_s() {
        return reportImg2_s;
    }

    public String getReportImg3_s() {
        return reportImg3_s;
    }

    public String getReportImg4_s() {
        return reportImg4_s;
    }

    public int getReportType() {
        return reportType;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCover_s() {
        return videoCover_s;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isSelect() {
        return select;
    }
}
