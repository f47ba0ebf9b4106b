// Stands in for GSYVideoPlayer's NetInfoModule: tells its listener the network type (WIFI, MOBILE, NONE) when it changes while the host is resumed.
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetInfoModule {
    public interface NetChangeListener {
        void changed(String netType);
    }

    private final Context context;
    private final NetChangeListener listener;
    private String current = "";
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String type = netType();
            if (!type.equals(current)) {
                current = type;
                if (listener != null) listener.changed(type);
            }
        }
    };

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private String netType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NONE";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public void onHostResume() {
        if (registered) return;
        current = netType();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void onHostPause() {
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }

    public void onHostDestroy() {
        onHostPause();
    }
}
