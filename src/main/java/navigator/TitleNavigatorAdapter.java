package navigator;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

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
        return NavigatorTabs.title(context, titles.get(index), 16f, 0xFF666666,
                AppThemeInstance.getInstance().getThemeColor2(), v -> {
                    if (listener != null) {
                        listener.onTitleClick(index);
                    }
                });
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return NavigatorTabs.line(context, 16f, 3f, AppThemeInstance.getInstance().getThemeColor2());
    }
}
