package com.dravator.basic.common.utils;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine contexts of the app's background work.
 */
public class Dispatchers2 {
    private static CoroutineContext io;

    public static synchronized void init() {
        if (io == null) {
            io = Dispatchers.getIO();
        }
    }

    /** A new job of its own on the IO dispatcher; a failing child does not cancel the others. */
    public static CoroutineContext newJob() {
        init();
        return SupervisorKt.SupervisorJob(null).plus(io);
    }
}
