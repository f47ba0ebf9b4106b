package com.dravator.basic.common.utils;

/**
 * Error listener a statistics service may be given; the services of this build call none.
 */
public interface ErrorCallback {
}
