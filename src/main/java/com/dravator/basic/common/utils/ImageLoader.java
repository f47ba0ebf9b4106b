package com.dravator.basic.common.utils;

/**
 * The app's image loading under its older name; the same calls as ImageLoader2.
 */
public class ImageLoader extends ImageLoader2 {
}
