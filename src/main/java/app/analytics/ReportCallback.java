/*
 * Callback for an analytics send that logs either the success or the failure outcome under the
 * data-collection tag, and does so only while that library's debug flag is set.
 */
package app.analytics;

import http.EventBus;

import android.util.Log;

import com.nf.datacollectlibrary.ZMYDataCollection;

public final class ReportCallback extends EventBus {

    private final AnalyticsReporter reporter;

    public ReportCallback(AnalyticsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onSuccess() {
        ZMYDataCollection.getInstance();
        if (ZMYDataCollection.debug) {
            Log.d(ZMYDataCollection.TAG, "__埋点统计成功");
        }
    }

    @Override
    public final void onFailure() {
        ZMYDataCollection.getInstance();
        if (ZMYDataCollection.debug) {
            Log.d(ZMYDataCollection.TAG, "__埋点统计失败");
        }
    }
}
