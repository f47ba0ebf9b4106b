// Stands in for the regional analytics SDK's event tracker: events are written to the log, nothing is sent.
package analytics.tracking;

import android.util.Log;

import java.util.Map;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    private boolean initialized;

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }

    private void log(String event, Object... values) {
        if (initialized) {
            Log.d("EventTracker", event + " " + java.util.Arrays.toString(values));
        }
    }

    public void onAppBackground() {
        log("onAppBackground");
    }

    public void onAppExit() {
        log("onAppExit");
    }

    public void onAppResumed() {
        log("onAppResumed");
    }

    public void onPlayBackBegin() {
        log("onPlayBackBegin");
    }

    public void onPlayBackEnd() {
        log("onPlayBackEnd");
    }

    public void trackDramaAdClick(Map<String, String> params) {
        log("trackDramaAdClick", params);
    }

    public void trackDramaAdComplete(Map<String, String> params) {
        log("trackDramaAdComplete", params);
    }

    public void trackDramaAdReward(Map<String, String> params) {
        log("trackDramaAdReward", params);
    }

    public void trackDramaAdShow(Map<String, String> params) {
        log("trackDramaAdShow", params);
    }

    public void trackDramaDetailView(Map<String, String> params) {
        log("trackDramaDetailView", params);
    }

    public void trackDramaLeave(Map<String, String> params) {
        log("trackDramaLeave", params);
    }

    public void trackDramaPlayComplete(Map<String, String> params) {
        log("trackDramaPlayComplete", params);
    }

    public void trackDramaPlayOver(Map<String, String> params) {
        log("trackDramaPlayOver", params);
    }

    public void trackDramaPlayStart(Map<String, String> params) {
        log("trackDramaPlayStart", params);
    }

    public void trackDramaUnlock(Map<String, String> params) {
        log("trackDramaUnlock", params);
    }

    public void trackDramaUnlockCancel(Map<String, String> params) {
        log("trackDramaUnlockCancel", params);
    }

    public void trackComment(String infoId, String title, String column) {
        log("trackComment", infoId, title, column);
    }

    public void trackLike(String infoId, String title, String column) {
        log("trackLike", infoId, title, column);
    }

    public void trackOpenArticle(String infoId, String title, String column) {
        log("trackOpenArticle", infoId, title, column);
    }

    public void trackShareArticle(String infoId, String type, String title, String column) {
        log("trackShareArticle", infoId, type, title, column);
    }

    public void trackCustomOpen(String column, String title, int serviceType, String url) {
        log("trackCustomOpen", column, title, serviceType, url);
    }
}
