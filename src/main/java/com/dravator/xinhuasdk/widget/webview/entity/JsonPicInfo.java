package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * One picture of the list a page hands over for preview (the bridge's "previewImages" call).
 */
public class JsonPicInfo {
}
