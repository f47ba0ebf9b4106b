package tabs;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.model.response.ChannelBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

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
        return channels == null ? 0 : channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(channels.get(index).getName());
        titleView.setTextSize(16);
        titleView.setNormalColor(Color.parseColor("#99FFFFFF"));
        titleView.setSelectedColor(Color.WHITE);
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtils.dpToPx(16f));
        indicator.setLineHeight(DensityUtils.dpToPx(3f));
        indicator.setColors(Color.WHITE);
        return indicator;
    }
}
