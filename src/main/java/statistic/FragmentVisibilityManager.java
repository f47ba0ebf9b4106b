/*
 * One process-wide registry keyed by fragment hash codes. The two register overloads act
 * differently: one stores a tab, and the other only reports entry. The pager must therefore store
 * the tab before the page reports that it is visible.
 */
package statistic;

import com.dravator.basic.common.utils.AppStatisticUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 频道页可见性统计：分页适配器创建页面时登记页面对应的频道，页面可见时上报进入频道，页面销毁时上报离开
 */
public final class FragmentVisibilityManager {

    private static final FragmentVisibilityManager INSTANCE = new FragmentVisibilityManager();

    private final Map<Integer, ChannelTab> tabs = new HashMap<>();

    private FragmentVisibilityManager() {
    }

    public static FragmentVisibilityManager getInstance() {
        return INSTANCE;
    }

    /**
     * 登记页面（按 hashCode）对应的频道
     */
    public void register(int fragmentHash, ChannelTab tab) {
        // A second put for the same hash replaces the tab without reporting that the old channel
        // was left.
        tabs.put(fragmentHash, tab);
    }

    /**
     * 页面可见：已登记频道的页面上报进入频道
     */
    public void register(int fragmentHash) {
        ChannelTab tab = tabs.get(fragmentHash);
        if (tab != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(true, tab.getName());
        }
    }

    /**
     * 页面销毁：上报离开频道并取消登记
     */
    public void unregister(int fragmentHash) {
        // After removal, a visibility call for that hash reports nothing until the hash is
        // registered again.
        ChannelTab tab = tabs.remove(fragmentHash);
        if (tab != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, tab.getName());
        }
    }
}
