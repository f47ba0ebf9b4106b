package navigator;

import android.content.Context;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Plain titles over a pager, the selected one in the theme colour with a short line under it; a
 * tap hands its index to the listener.
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    public interface OnTitleClickListener {
        void onTitleClick(int index);
    }

    public final List<String> titles;
    public final OnTitleClickListener listener;
    public final Context context;

    public TitleNavigatorAdapter(List<String> titles, OnTitleClickListener listener, Context context) {
        this.titles = titles;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(16f);
        titleView.setNormalColor(0xFF666666);
        titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtils.dp2px(context, 16f));
        indicator.setLineHeight(DensityUtils.dp2px(context, 3f));
        indicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
        return indicator;
    }
}
