/*
 * Reuses the plain adapter's tabs but supplies its own title view through createTitleView. That
 * view's selection callbacks swap the tab background: a selected shape outlined in the theme
 * colour on enter, and a normal shape on leave. getTitleView widens the padding after the parent
 * has set it.
 */
package navigator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Leader channel names as shaped tabs: the selected one outlined in the theme colour.
 */
public class GradientNavigatorAdapter extends PlainNavigatorAdapter {

    public GradientNavigatorAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        super(channels, viewPager);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // The cast holds because createTitleView below returns a ColorTransitionPagerTitleView
        // subclass.
        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) super.getTitleView(context, index);
        int horizontal = (int) DensityUtils.dp2px(context, 8f);
        int vertical = (int) DensityUtils.dp2px(context, 4f);
        // Replaces the parent's 2 dp top and bottom padding with 8 dp at the sides and 4 dp at top
        // and bottom, which leaves room for the shape.
        titleView.setPadding(horizontal, vertical, horizontal, vertical);
        return titleView;
    }

    @Override
    public ColorTransitionPagerTitleView createTitleView(Context context) {
        return new ColorTransitionPagerTitleView(context) {
            @Override
            public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onEnter(index, totalCount, leavePercent, leftToRight);
                // A drawable is fetched on each enter, and the 1 dp stroke is set only when it is
                // a GradientDrawable.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_selected);
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setStroke((int) DensityUtils.dp2px(getContext(), 1f), AppThemeInstance.getInstance().getThemeColor2());
                }
                setBackground(drawable);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onLeave(index, totalCount, leavePercent, leftToRight);
                // Leaving the selection restores the normal shape.
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_normal));
            }
        };
    }
}
