package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the app's route groups: group name (first path segment) -> its group class.
 * ARouter loads a group class the first time a path of that group is built. Groups whose class is
 * not part of the app are left out.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    private static final String[] GROUPS = {
            "core", "ARouter$$Group$$core",
            "dao", "ARouter$$Group$$dao",
            "main", "ARouter$$Group$$main",
            "mc", "ARouter$$Group$$mc",
            "me", "ARouter$$Group$$me",
            "new", "ARouter$$Group$$new",
            "news", "ARouter$$Group$$news",
            "nfzmy", "ARouter$$Group$$nfzmy",
            "nuiali", "ARouter$$Group$$nuiali",
            "onelogin_jg", "ARouter$$Group$$onelogin_jg",
            "pangle", "ARouter$$Group$$pangle",
            "payali", "ARouter$$Group$$payali",
            "paywx", "ARouter$$Group$$paywx",
            "rft", "ARouter$$Group$$rft",
            "scan", "ARouter$$Group$$scan",
            "stt", "ARouter$$Group$$stt",
            "subscribe", "ARouter$$Group$$subscribe",
            "system", "ARouter$$Group$$system",
            "topics", "ARouter$$Group$$topics",
            "tts", "ARouter$$Group$$tts",
    };

    @Override
    @SuppressWarnings("unchecked")
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        if (routes == null) {
            return;
        }
        for (int i = 0; i < GROUPS.length; i += 2) {
            try {
                routes.put(GROUPS[i], (Class<? extends IRouteGroup>) Class.forName(
                        "com.alibaba.android.arouter.routes." + GROUPS[i + 1]));
            } catch (ClassNotFoundException e) {
                // This group's screens are not part of the build.
            }
        }
    }
}
