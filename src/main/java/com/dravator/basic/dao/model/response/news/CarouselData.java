package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

/**
 * What a carousel page shows of an item: image, title and description, and whether it is a video.
 */
public class CarouselData implements Serializable {
    private String carouselImg;
    private String carouselTitle;
    private String carouselDesc;
    private boolean notShowCarouseTitle;

    public String getCarouselImg() {
        return carouselImg;
    }

    public void setCarouselImg(String carouselImg) {
        this.carouselImg = carouselImg;
    }

    public String getCarouselTitle() {
        return carouselTitle;
    }

    public String getCarouselDesc() {
        return carouselDesc;
    }

    public boolean isNotShowCarouseTitle() {
        return notShowCarouseTitle;
    }

    public boolean isVideoNews() {
        return false;
    }
}
