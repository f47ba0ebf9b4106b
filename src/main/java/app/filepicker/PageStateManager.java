package app.filepicker;

import android.os.SystemClock;
import android.text.TextUtils;

import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.AppStatisticUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pagestate.PageState;

/**
 * The pages the user visits, by name: each is counted as entered when it shows and as left when
 * it hides, with the time it stayed, and sent to the statistics services. Going to the background
 * leaves every page on screen.
 */
public class PageStateManager {

    public interface Callback {
        void call(PageState state);
    }

    private static final PageStateManager INSTANCE = new PageStateManager();

    /**
     * The user's last known place, sent with each page event.
     */
    private static volatile AddressInfo address;

    private final Map<String, PageState> pages = new LinkedHashMap<>();
    private boolean appForeground = true;

    public static PageStateManager getInstance() {
        return INSTANCE;
    }

    public static void updateAddress(AddressInfo addressInfo) {
        address = addressInfo;
    }

    /**
     * A page opened from a channel, service or mini-program entry; external is true when it opens
     * outside the app's own screens.
     */
    public synchronized void recordOpen(String name, boolean external) {
        PageState state = stateOf(name);
        if (state == null) {
            return;
        }
        state.external = external;
        show(state);
    }

    /**
     * The user leaves for the page with this name (a mini program, another app): it is counted as
     * opened, as {@link #recordOpen} counts it.
     */
    public void recordLeave(String name, boolean external) {
        recordOpen(name, external);
    }

    public void trackPage(String name, boolean visible) {
        setPageVisible(name, visible);
    }

    public void recordChannel(String name, boolean isStart) {
        setPageVisible(name, isStart);
    }

    public synchronized void setPageVisible(String name, boolean visible) {
        PageState state = stateOf(name);
        if (state == null) {
            return;
        }
        if (visible) {
            show(state);
        } else {
            hide(state);
        }
    }

    public synchronized void setAppForeground(boolean foreground) {
        appForeground = foreground;
        if (!foreground) {
            for (PageState state : new ArrayList<>(pages.values())) {
                hide(state);
            }
        }
    }

    public synchronized boolean isAppForeground() {
        return appForeground;
    }

    /**
     * Hands the page that shows this url to the callback, or null when none does.
     */
    public void findByUrl(String url, Callback callback) {
        callback.call(findUrl(url));
    }

    public void findObserver(String url, Callback callback) {
        callback.call(findUrl(url));
    }

    public synchronized void setObserverVisible(PageState state, boolean visible) {
        update(state, visible);
    }

    public synchronized void update(PageState state, boolean visible) {
        if (state == null) {
            return;
        }
        if (visible) {
            show(state);
        } else {
            hide(state);
        }
    }

    public void updateByTitle(String title, boolean visible) {
        setPageVisible(title, visible);
    }

    private synchronized PageState findUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (PageState state : pages.values()) {
            if (url.equals(state.url)) {
                return state;
            }
        }
        return null;
    }

    private PageState stateOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        PageState state = pages.get(name);
        if (state == null) {
            state = new PageState(name);
            pages.put(name, state);
        }
        return state;
    }

    private void show(PageState state) {
        if (state.visible) {
            return;
        }
        state.visible = true;
        state.enterTime = SystemClock.elapsedRealtime();
        AppStatisticUtils.getInstance().trackPageEnter(eventOf(state));
    }

    private void hide(PageState state) {
        if (!state.visible) {
            return;
        }
        state.visible = false;
        long stay = SystemClock.elapsedRealtime() - state.enterTime;
        state.duration += stay;
        HashMap<String, String> event = eventOf(state);
        event.put("duration", String.valueOf(stay / 1000));
        AppStatisticUtils.getInstance().trackPageLeave(event);
    }

    private static HashMap<String, String> eventOf(PageState state) {
        HashMap<String, String> event = new HashMap<>();
        event.put("pageName", state.name);
        if (state.url != null) {
            event.put("url", state.url);
        }
        event.put("external", String.valueOf(state.external));
        AddressInfo place = address;
        if (place != null) {
            event.put("latitude", String.valueOf(place.getLatitude()));
            event.put("longitude", String.valueOf(place.getLongitude()));
        }
        return event;
    }
}
