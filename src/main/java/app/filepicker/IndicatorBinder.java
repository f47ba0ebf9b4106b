/*
 * Keeps a MagicIndicator in step with paging. The ViewPager form hands the work to the library's
 * own helper. The ViewPager2 form registers a page-change callback that forwards each scroll,
 * selection and scroll-state event to the indicator unchanged.
 */
package app.filepicker;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Makes a tab indicator follow the pages of a ViewPager or ViewPager2.
 */
public final class IndicatorBinder {

    private IndicatorBinder() {
    }

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager) {
        // Each call registers a new callback, so binding the same pager twice makes the indicator
        // receive every event twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
