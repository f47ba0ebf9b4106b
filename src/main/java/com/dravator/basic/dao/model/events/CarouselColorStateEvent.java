package com.dravator.basic.dao.model.events;

public class CarouselColorStateEvent {
    private int carouselColor;
    private boolean noWhiteState;
    private String carouselImg;
    private String y;

    public CarouselColorStateEvent(String carouselImg, String y) {
        this.carouselImg = carouselImg;
        this.y = y;
    }

    public CarouselColorStateEvent(boolean noWhiteState) {
        this.noWhiteState = noWhiteState;
    }

    public CarouselColorStateEvent(int carouselColor) {
        this.carouselColor = carouselColor;
    }

    public int getCarouselColor() {
        return carouselColor;
    }

    public boolean isNoWhiteState() {
        return noWhiteState;
    }
}
