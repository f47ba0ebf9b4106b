/*
 * A process-wide singleton that turns each tracking call into one debug log line through log,
 * prefixed with the page name last set. It also owns at most one VideoView laid over a web view,
 * which playVideo replaces and release removes. No call is synchronized, and the video methods
 * touch views, so they belong on the main thread.
 */
package analytics;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

import record.ArticleRecordBean;

/**
 * The app's behaviour statistics (page views, reads, praises, collections, exposures) and the
 * video a web page plays in place. No statistics SDK is part of this build: the events go to the
 * log.
 */
public class AnalyticsManager {
    private static final String TAG = "Analytics";
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private final Map<String, String> properties = new HashMap<>();
    private String pageName;
    private String pageType;
    private boolean started;
    private VideoView videoView;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String serverUrl, boolean debug, long interval,
                     boolean autoTrack, boolean encrypt) {
        log("init", appKey);
    }

    public void start() {
        started = true;
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * The name stays the prefix of every later log line until another setPageName, startPageView
     * or reset.
     */
    public void startPageView(String pageName) {
        setPageName(pageName);
        log("pageStart", pageName);
    }

    public void endPageView(ArticleRecordBean record) {
        log("pageEnd", record);
    }

    public void onPageStart(ArticleRecordBean record) {
        log("pageStart", record);
    }

    public void onPageEnd(ArticleRecordBean record) {
        log("pageEnd", record);
    }

    /**
     * addRecord, recordArticle and saveArticleRecord log the same read event, as do the three
     * praise methods below, so callers may use any of them.
     */
    public void addRecord(ArticleRecordBean record) {
        log("read", record);
    }

    public void record(ArticleRecordBean record) {
        log("click", record);
    }

    public void recordArticle(ArticleRecordBean record) {
        log("read", record);
    }

    public void saveArticleRecord(ArticleRecordBean record) {
        log("read", record);
    }

    public void onPraise(ArticleRecordBean record) {
        log("praise", record);
    }

    public void recordPraise(ArticleRecordBean record) {
        log("praise", record);
    }

    public void savePraiseRecord(ArticleRecordBean record) {
        log("praise", record);
    }

    public void onCollect(ArticleRecordBean record) {
        log("collect", record);
    }

    public void saveCollectRecord(ArticleRecordBean record) {
        log("collect", record);
    }

    /**
     * Id and url are joined with a space; a null one prints as the word null.
     */
    public void reportExposure(String id, String url) {
        log("exposure", id + " " + url);
    }

    /** Forgets the page, e.g. when a web page is left. */
    public void reset() {
        // Properties from setProperty are kept; later lines carry an empty page name until a new
        // one is set.
        pageName = null;
        pageType = null;
    }

    /** Plays a video in the web page at the given place (px in the page's view). */
    public void playVideo(ViewGroup webView, String url, int left, int top, int width, int height) {
        // Runs before the argument checks, so a call with a null view or url still stops and
        // removes the current video.
        release();
        if (webView == null || url == null) {
            return;
        }
        videoView = new VideoView(webView.getContext());
        // TOP|START with the margins puts the video's top-left corner at (left, top) in the web
        // view; e.g. left 0, top 300, width 1080, height 608 gives a band starting 300 px down.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
        lp.leftMargin = left;
        lp.topMargin = top;
        webView.addView(videoView, lp);
        videoView.setVideoURI(Uri.parse(url));
        // Called right away; VideoView begins playing once the stream is prepared.
        videoView.start();
    }

    public void showFloatVideo(ViewGroup webView, String url, String poster, int x, int y, int width, int height,
                               String contentId) {
        playVideo(webView, url, x, y, width, height);
        // Logged after playVideo, also when playVideo returned early for a null view or url.
        log("video", contentId);
    }

    /** Stops and removes the video of playVideo. */
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            // Dropping the reference lets the next playVideo or release start from no video.
            videoView = null;
        }
    }

    private void log(String event, Object data) {
        if (data instanceof ArticleRecordBean) {
            ArticleRecordBean r = (ArticleRecordBean) data;
            // Example: a record with id 42 and title Rain, on page home, logs as "read home 42
            // Rain" from addRecord.
            data = r.getId() + " " + r.getTitle();
        }
        // A null page name prints as empty, leaving two spaces between event and data.
        Log.d(TAG, event + " " + (pageName == null ? "" : pageName) + " " + data);
    }
}
