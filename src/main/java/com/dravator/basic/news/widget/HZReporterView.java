/*
 * Shows a horizontal, scrollable strip of reporters from layout_dg_reporters. setupViews runs from
 * every constructor and creates the HZReporterAdapter before wiring it to the RecyclerView.
 * setData later fills that adapter, and tapping an item opens that reporter's media by its media
 * ID.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.HZReporterAdapter;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.dao.utils.ThemeIconUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

import app.filepicker.NavigationHelper;

public class HZReporterView extends FrameLayout {

    public Context context;
    public HZReporterAdapter adapter;

    public HZReporterView(@NonNull Context context) {
        this(context, null);
    }

    public HZReporterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HZReporterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupViews();
    }

    public final void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dg_reporters, this, true);
        ThemeIconUtils.setImageResourceByName((ImageView) view.findViewById(R.id.iv_image), "icon_dg_reporter.png");
        adapter = new HZReporterAdapter(context);
        RecyclerView rvReporters = view.findViewById(R.id.rv_reporters);
        rvReporters.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Transparent dividers of dimen10 width go before the first item, between items and after
        // the last, giving even horizontal spacing that includes both ends.
        rvReporters.addItemDecoration(((VerticalDividerItemDecoration.Builder) new VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.trans)
                .sizeResId(R.dimen.dimen10)
                .showFirstDivider()
                .showLastDivider()).build());
        adapter.setOnItemClickListener(this::onReporterClick);
        rvReporters.setAdapter(adapter);
    }

    public final void onReporterClick(BaseQuickAdapter adapter, View view, int i) {
        // Reads from the adapter field rather than the adapter parameter; both are the same
        // object, since this listener is registered only on that adapter.
        ReporterArrBean reporter = this.adapter.getItem(i);
        NavigationHelper.openMediaById(reporter.getReporterMediaId());
    }

    public void setData(List<ReporterArrBean> list) {
        // A null or empty list is ignored, so the previous items stay shown; otherwise the column
        // count follows the item count, for example 3 for three reporters.
        if (list != null && !list.isEmpty()) {
            adapter.setList(list);
            adapter.setColumnCount(list.size());
        }
    }
}
