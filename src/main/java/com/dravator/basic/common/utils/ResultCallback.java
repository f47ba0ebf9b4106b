package com.dravator.basic.common.utils;

/**
 * Listener a statistics service may be given; the services of this build call none.
 */
public interface ResultCallback {
}
