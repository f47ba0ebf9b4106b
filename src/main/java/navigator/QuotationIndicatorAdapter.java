package navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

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
        return NavigatorTabs.title(context, titles.get(index), textSize, 0xFF666666,
                AppThemeInstance.getInstance().getThemeColor2(), v -> viewPager.setCurrentItem(index));
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return NavigatorTabs.line(context, lineWidth, lineHeight, AppThemeInstance.getInstance().getThemeColor2());
    }
}
