package app.filepicker;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.widget.divider.UniversalItemDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.HuTuNewsAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.TwentyFourHoursAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;

/**
 * RecyclerView 分割线样式工厂
 */
public class ListDecorationFactory {

    /**
     * 根据主题的列表样式创建 LRecyclerView 分割线
     */
    public static DividerDecoration createListDecoration(Context context) {
        DividerDecoration tempDivider;
        // Card list style; the builder resolves its dimensions through AppContextHolder's context,
        // while colors below come from the passed context.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            // Color 0 is fully transparent, so this divider only adds space between cards.
            tempDivider = new DividerDecoration.Builder(AppContextHolder.getContext()).setHeight(R.dimen.list_item_card_divider).
                    setColor(0).l(true).build();
        } else {
            int color = context.getResources().getColor(R.color.color_divider_bg);
            if (AppThemeInstance.getInstance().getAppTheme().getSplitLine() == 1) {
                tempDivider =
                        new DividerDecoration.Builder(AppContextHolder.getContext())
                                .setHeight(R.dimen.lrecyclerview_divider_height_crude)
                                .setColor(color).build();
            } else {
                // Any other split-line value gives the thin line inset by the padding dimension.
                tempDivider =
                        new DividerDecoration.Builder(AppContextHolder.getContext())
                                .setHeight(R.dimen.lrecyclerview_divider_height).setPadding(R.dimen.lrecyclerview_divider_padding)
                                .setColor(color).build();
            }
        }
        return tempDivider;
    }

    /**
     * 创建粗分割线，NewsListAdapter 的头部不显示分割线
     */
    public static RecyclerView.ItemDecoration createNewsDividerDecoration(Context context) {
        int color = context.getResources().getColor(R.color.color_divider_bg);
        // showLastDivider also draws a divider below the last item.
        return new HorizontalDividerItemDecoration.Builder(context).showLastDivider().sizeResId(R.dimen.dimen4).color(color).visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter instanceof NewsListAdapter) {
                    // Hides the divider inside the header block; with 2 headers, positions 0 and 1
                    // are hidden and 2 onward shown. Other adapter types show every divider.
                    return position - ((NewsListAdapter) adapter).getHeaderCount() < 0;
                }
                return false;
            }
        }).build();
    }

    /**
     * 创建细分割线（带 12dp 边距）
     */
    public static RecyclerView.ItemDecoration createSpacedDividerDecoration(Context context) {
        int color = context.getResources().getColor(R.color.color_divider_bg);
        // The 12dp margin is converted to pixels for the device density before being passed to the
        // builder.
        return new HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen0_5).margin((int) DeviceUtils.dpToPixel(context, 12)).color(color).build();
    }

    /**
     * 根据应用主题创建默认列表分割线（listStyle == 2 时使用卡片间距）
     */
    public static RecyclerView.ItemDecoration createDefaultDividerDecoration(Context context) {
        // Card style returns spacing offsets instead of a drawn line.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            return createCardItemDecoration(context);
        }
        int color = context.getResources().getColor(R.color.color_divider_bg);
        if (AppThemeInstance.getInstance().getAppTheme().getSplitLine() == 1) {
            // Same thick header-aware decoration as createNewsDividerDecoration.
            return new HorizontalDividerItemDecoration.Builder(context).showLastDivider().sizeResId(R.dimen.dimen4).color(color).visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                @Override
                public boolean shouldHideDivider(int position, RecyclerView parent) {
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter instanceof NewsListAdapter) {
                        return position - ((NewsListAdapter) adapter).getHeaderCount() < 0;
                    }
                    return false;
                }
            }).build();
        } else {
            // Any other split-line value uses the drawable divider.
            return createNewsListDrawableDivider(context);
        }
    }

    /**
     * 创建新闻列表默认使用的 Drawable 分割线
     */
    public static RecyclerView.ItemDecoration createNewsListDrawableDivider(Context context) {
        // The drawable supplies both the look and the thickness, so no size or color is set.
        return new HorizontalDividerItemDecoration.Builder(context).showLastDivider().drawable(R.drawable.divider_news_list).visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter instanceof NewsListAdapter) {
                    return position - ((NewsListAdapter) adapter).getHeaderCount() < 0;
                }
                return false;
            }
        }).build();
    }

    /**
     * 创建卡片列表样式下的间距（listStyle == 2 时用）
     */
    public static RecyclerView.ItemDecoration createCardItemDecoration(final Context context) {
        return new UniversalItemDecoration() {
            // Read once when the decoration is created, not on every layout pass.
            private final int cardDividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_card_divider);

            @Override
            public ItemOffsets getOffsets(int position, RecyclerView parent) {
                // Subtracting the header count makes position 0 the first data item; adapters of
                // other types use the raw position.
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof NewsListAdapter) {
                    int pos = ((NewsListAdapter) adapter).getHeaderCount();
                    position -= pos;
                } else if (adapter instanceof HuTuNewsAdapter) {
                    int pos = ((HuTuNewsAdapter) adapter).getHeaderLayoutCount();
                    position -= pos;
                } else if (adapter instanceof TwentyFourHoursAdapter) {
                    int pos = ((TwentyFourHoursAdapter) adapter).getHeaderLayoutCount();
                    position -= pos;
                }
                ItemOffsets offsets = new SpacingOffsets();
                // Header rows get no spacing.
                if (position < 0) {
                    offsets.top = 0;
                    offsets.bottom = 0;
                } else if (position == 0) {
                    offsets.top = offsets.bottom = cardDividerSize;
                } else {
                    offsets.top = 0;
                    offsets.bottom = cardDividerSize;
                }
                return offsets;
            }
        };
    }
}
