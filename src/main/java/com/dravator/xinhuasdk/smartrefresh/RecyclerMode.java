package com.dravator.xinhuasdk.smartrefresh;

/**
 * What a list page's refresh layout allows: pull to refresh (TOP), load more (BOTTOM), both, none.
 */
public enum RecyclerMode {
    BOTH, TOP, BOTTOM, NONE
}
