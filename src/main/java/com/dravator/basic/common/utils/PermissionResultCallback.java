package com.dravator.basic.common.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The interceptor of a permission request: the message that explains it and what runs when the
 * user refuses it.
 */
public class PermissionResultCallback {
    private final Function0<Unit> onDenied;
    private String message;

    public PermissionResultCallback() {
        this(null);
    }

    public PermissionResultCallback(Function0<Unit> onDenied) {
        this.onDenied = onDenied;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
