/*
 * Builds string maps from PageInfoBean fields and the current user id and hands them to
 * AppStatisticUtils as page-enter, page-leave, event and profile reports. currentPage, guarded by
 * the class lock, holds the page last entered and is cleared when that same page exits or tracking
 * is reset. trackPageChange sends the old page's leave before the new page's enter.
 */
package xi;

import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.HashMap;

/**
 * Page-view reports: the page shown, how long it stayed, page changes, events and the user's
 * profile, handed to the app's statistics services.
 */
public final class PageTracker {

    /**
     * Written only here and compared only by identity in trackPageExit; no method returns it.
     */
    private static PageInfoBean currentPage;

    private PageTracker() {
    }

    public static synchronized void trackPageView(PageInfoBean page) {
        currentPage = page;
        AppStatisticUtils.getInstance().trackPageEnter(toMap(page));
    }

    public static void trackPageViewWithFlag(boolean sendSelfTime, PageInfoBean page) {
        trackPageView(page);
    }

    public static synchronized void resetTracking() {
        currentPage = null;
    }

    /**
     * Both values are sent as given, converted with String.valueOf under "duration" and "stay"
     * (12.5 becomes "12.5"); nothing is computed here.
     */
    public static void trackDuration(PageInfoBean page, double duration, double seconds) {
        HashMap<String, String> event = toMap(page);
        event.put("duration", String.valueOf(duration));
        event.put("stay", String.valueOf(seconds));
        AppStatisticUtils.getInstance().trackPageLeave(event);
    }

    public static synchronized void trackPageExit(PageInfoBean page) {
        // This compares identity, not equals: only the object that was entered clears currentPage,
        // so exiting an older page leaves a newer current page in place.
        if (page == currentPage) {
            currentPage = null;
        }
        AppStatisticUtils.getInstance().trackPageLeave(toMap(page));
    }

    public static void trackPageChange(PageInfoBean from, PageInfoBean to) {
        trackPageExit(from);
        trackPageView(to);
    }

    public static void trackEvent(boolean sendNow, int type, String content) {
        HashMap<String, String> event = new HashMap<>();
        event.put("type", String.valueOf(type));
        event.put("content", content);
        putUser(event);
        AppStatisticUtils.getInstance().trackEvent(event);
    }

    public static void trackScreen(String screenName) {
        HashMap<String, String> event = new HashMap<>();
        event.put("pageName", screenName);
        putUser(event);
        AppStatisticUtils.getInstance().trackPageEnter(event);
    }

    /**
     * Profile reports carry no page fields and skip putUser, so the id passed here is sent even
     * when UserIdentity holds another one.
     */
    public static void trackUserInfo(String id, String username, String phone, String sex) {
        HashMap<String, String> profile = new HashMap<>();
        profile.put("userId", id);
        profile.put("userName", username);
        profile.put("phone", phone);
        profile.put("sex", sex);
        AppStatisticUtils.getInstance().trackProfile(profile);
    }

    private static HashMap<String, String> toMap(PageInfoBean page) {
        HashMap<String, String> event = new HashMap<>();
        // A null page still yields a map, holding only the user id when one is set.
        if (page != null) {
            event.put("contentId", page.getContentId());
            // contentType is the only field converted; the other getters go in as returned, null
            // included, which HashMap accepts.
            event.put("contentType", String.valueOf(page.getContentType()));
            event.put("title", page.getTitle());
            event.put("url", page.getUrl());
            event.put("channelId", page.getChannelId());
            event.put("channelName", page.getChannelName());
        }
        putUser(event);
        return event;
    }

    private static void putUser(HashMap<String, String> event) {
        String userId = UserIdentity.getUserId();
        // When nobody is signed in the map gets no userId key at all, rather than a null value.
        if (userId != null) {
            event.put("userId", userId);
        }
    }
}
