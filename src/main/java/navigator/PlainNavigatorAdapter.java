/*
 * Feeds the leader channel list to a magic indicator navigator: one title per channel, coloured
 * from the theme when selected, and a tap switches the pager. createTitleView is the hook
 * subclasses override to change the title's look, while getTitleView still sets its text, colours
 * and click handling.
 */
package navigator;

import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Leader channel names as plain tabs: the selected one in the theme colour, no indicator; a
 * tap jumps to the page.
 */
public class PlainNavigatorAdapter extends CommonNavigatorAdapter {

    public final List<LeaderChannelBean> channels;
    public final ViewPager viewPager;

    public PlainNavigatorAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // One tab per channel in the list as held, not a copy.
        return channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Goes through createTitleView, so a subclass's title view receives the same setup.
        ColorTransitionPagerTitleView titleView = createTitleView(context);
        int vertical = (int) DensityUtils.dp2px(context, 2f);
        titleView.setPadding(0, vertical, 0, vertical);
        titleView.setGravity(Gravity.CENTER);
        // The title index, the channel index and the pager page index are the same number.
        titleView.setText(channels.get(index).getName());
        titleView.setTextSize(14f);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
        titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
        // false jumps straight to the page without a smooth scroll.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        return titleView;
    }

    public ColorTransitionPagerTitleView createTitleView(Context context) {
        return new ColorTransitionPagerTitleView(context);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Null means the navigator draws no indicator under the tabs.
        return null;
    }
}
