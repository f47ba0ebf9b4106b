package com.dravator.basic.common.utils;

/**
 * How this process was started: -1 until the splash screen has passed, so a page the system
 * brings back in a new process restarts the app; SplashActivity sets 1.
 */
public final class AppLaunchState {

    private static final AppLaunchState INSTANCE = new AppLaunchState();

    private volatile int state = -1;

    public static AppLaunchState getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
