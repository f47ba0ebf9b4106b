package com.dravator.basic.dao.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.dravator.basic.common.utils.AppContextHolder;

/** The device's id, sent with recommendation requests. */
public class DeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
