// Stands in for GSYVideoPlayer's OrientationOption: the sensor angle ranges that count as portrait, landscape and reverse landscape.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Has no setters, so these ranges stay fixed, unlike the library's class.
 */
public class OrientationOption {
    private int normalLandAngleStart = 230;
    private int normalLandAngleEnd = 310;
    private int normalPortraitAngleStart = 30;
    private int normalPortraitAngleEnd = 330;
    private int reverseLandAngleStart = 30;
    private int reverseLandAngleEnd = 95;

    public int getNormalLandAngleStart() {
        return normalLandAngleStart;
    }

    public int getNormalLandAngleEnd() {
        return normalLandAngleEnd;
    }

    public int getNormalPortraitAngleStart() {
        return normalPortraitAngleStart;
    }

    public int getNormalPortraitAngleEnd() {
        return normalPortraitAngleEnd;
    }

    public int getReverseLandAngleStart() {
        return reverseLandAngleStart;
    }

    public int getReverseLandAngleEnd() {
        return reverseLandAngleEnd;
    }
}
