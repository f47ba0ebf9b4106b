package navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Titles over a pager in the given text size (sp), the selected one in the theme colour with a
 * line of the given width and height (dp) under it; a tap turns the pager to that page.
 */
public class QuotationIndicatorAdapter extends CommonNavigatorAdapter {

    public final float textSize;
    public final List<String> titles;
    public final ViewPager viewPager;
    public final float lineWidth;
    public final float lineHeight;

    public QuotationIndicatorAdapter(float textSize, List<String> titles, ViewPager viewPager, float lineWidth, float lineHeight) {
        this.textSize = textSize;
        this.titles = titles;
        this.viewPager = viewPager;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(textSize);
        titleView.setNormalColor(0xFF666666);
        titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtils.dp2px(context, lineWidth));
        indicator.setLineHeight(DensityUtils.dp2px(context, lineHeight));
        indicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
        return indicator;
    }
}
