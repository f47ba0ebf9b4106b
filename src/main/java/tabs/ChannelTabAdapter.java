/*
 * Feeds a MagicIndicator CommonNavigator one title view per channel and one line indicator, both
 * built by NavigatorTabs. A tap on a title moves the ViewPager2 to that title's index, so the
 * channel list's order must match the pager's page order.
 */
package tabs;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.dao.model.response.ChannelBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import navigator.NavigatorTabs;

/**
 * Channel names as tabs over a ViewPager2 (the fly-card pages): white names on the dark
 * cards, a tap selects the page.
 */
public class ChannelTabAdapter extends CommonNavigatorAdapter {

    public final ViewPager2 viewPager;
    public final List<ChannelBean> channels;

    public ChannelTabAdapter(ViewPager2 viewPager, List<ChannelBean> channels) {
        this.viewPager = viewPager;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs instead of throwing.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // The lambda captures index, so each title selects its own page. The name goes to
        // NavigatorTabs.title at size 16 with a 60%-alpha white and full white.
        return NavigatorTabs.title(context, channels.get(index).getName(), 16, Color.parseColor("#99FFFFFF"),
                Color.WHITE, v -> viewPager.setCurrentItem(index));
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return NavigatorTabs.line(context, 16f, 3f, Color.WHITE);
    }
}
