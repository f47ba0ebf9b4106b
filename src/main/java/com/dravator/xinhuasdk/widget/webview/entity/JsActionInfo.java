package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * The object a page passes with its "jsAction" call.
 */
public class JsActionInfo {
}
