package navigator;

import android.content.Context;
import android.view.View;

import com.dravator.basic.common.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The title tabs with a line under the selected one, as the title navigators draw them.
 */
public final class NavigatorTabs {

    private NavigatorTabs() {
    }

    /** A title in the given size (sp) and colours; a tap runs onClick. */
    public static ColorTransitionPagerTitleView title(Context context, CharSequence text, float textSize,
                                                      int normalColor, int selectedColor, View.OnClickListener onClick) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(text);
        titleView.setTextSize(textSize);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setOnClickListener(onClick);
        return titleView;
    }

    /** A line of the given width and height (dp) in the given colour. */
    public static LinePagerIndicator line(Context context, float width, float height, int color) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtils.dp2px(context, width));
        indicator.setLineHeight(DensityUtils.dp2px(context, height));
        indicator.setColors(color);
        return indicator;
    }
}
