/*
 * Message built in one of three ways, and each constructor fills only its own fields: an image
 * with a float y, a color int, or a no-white-state flag.
 */
package com.dravator.basic.dao.model.events;

public class CarouselColorStateEvent {
    private int carouselColor;
    private boolean noWhiteState;
    private float y;
    private String carouselImg;

    /**
     * Fields that the chosen constructor skips keep Java defaults. For example, new
     * CarouselColorStateEvent(true) reads 0 from getCarouselColor, 0.0 from getY and null from
     * getCarouselImg.
     */
    public CarouselColorStateEvent(String carouselImg, float y) {
        this.carouselImg = carouselImg;
        this.y = y;
    }

    public CarouselColorStateEvent(int carouselColor) {
        this.carouselColor = carouselColor;
    }

    public CarouselColorStateEvent(boolean noWhiteState) {
        this.noWhiteState = noWhiteState;
    }

    public int getCarouselColor() {
        return carouselColor;
    }

    public boolean isNoWhiteState() {
        return noWhiteState;
    }

    public float getY() {
        return y;
    }

    public String getCarouselImg() {
        return carouselImg;
    }
}
