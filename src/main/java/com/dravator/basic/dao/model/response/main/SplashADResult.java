/*
 * Holds the splash adverts split into a picture list and a video list, plus whether skipping is
 * allowed. Both lists start null, and each setter replaces the whole list reference rather than
 * adding to it.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;
import java.util.List;

public class SplashADResult implements Serializable {
    private List<SplashADBean> picList;
    private List<SplashADBean> videoList;
    private boolean supportSkip;

    public SplashADResult() {
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }
}
