// Stands in for the data-collection SDK's entry: its context is the running application.
package com.nf.datacollectlibrary;

import android.content.Context;

public class ZMYDataCollection {
    public static final String TAG = "ZMYDataCollection";
    public static boolean debug;
    private static final ZMYDataCollection INSTANCE = new ZMYDataCollection();

    public static ZMYDataCollection getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
