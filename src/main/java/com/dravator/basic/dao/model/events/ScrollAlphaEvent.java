package com.dravator.basic.dao.model.events;

public class ScrollAlphaEvent {
    private float alpha;
    private int value0;

    public ScrollAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public ScrollAlphaEvent(int value0) {
        this.value0 = value0;
    }

    public float getAlpha() {
        return alpha;
    }
}
