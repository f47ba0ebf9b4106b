package statistic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pages (fragments, by hash code) that are showing, with the tab each was made for, for the page
 * statistics. A page made by a pager registers with its tab; a page that shows registers itself.
 */
public final class FragmentVisibilityManager {

    private static final FragmentVisibilityManager INSTANCE = new FragmentVisibilityManager();
    private static final ChannelTab NO_TAB = new ChannelTab("");

    private final Map<Integer, ChannelTab> tabs = new ConcurrentHashMap<>();

    public static FragmentVisibilityManager getInstance() {
        return INSTANCE;
    }

    public void register(int fragmentHash, ChannelTab tab) {
        tabs.put(fragmentHash, tab == null ? NO_TAB : tab);
    }

    public void register(int fragmentHash) {
        tabs.putIfAbsent(fragmentHash, NO_TAB);
    }

    public void unregister(int fragmentHash) {
        tabs.remove(fragmentHash);
    }
}
