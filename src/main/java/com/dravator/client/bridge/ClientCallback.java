package com.dravator.client.bridge;

/**
 * The host page of a cloud client application, which its JS interface reports to.
 */
public interface ClientCallback {
}
