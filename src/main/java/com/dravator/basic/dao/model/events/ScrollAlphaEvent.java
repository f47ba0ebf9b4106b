/*
 * Immutable message carrying one float alpha, stored without any range check.
 */
package com.dravator.basic.dao.model.events;

public class ScrollAlphaEvent {
    private float alpha;

    public ScrollAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
