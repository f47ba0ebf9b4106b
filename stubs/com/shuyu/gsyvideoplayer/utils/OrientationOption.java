// Stands in for GSYVideoPlayer's OrientationOption: the orientation settings a screen helper keeps.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}
