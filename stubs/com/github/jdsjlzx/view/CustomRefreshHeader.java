// Stands in for LRecyclerView's CustomRefreshHeader: the pull-to-refresh row (progress and status text) that LRecyclerView stretches as it is pulled.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomRefreshHeader extends LinearLayout {
    private final ProgressBar progress;
    private final TextView status;
    private boolean showStatus = true;

    public CustomRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size));
        status = new TextView(context);
        status.setTextColor(Color.GRAY);
        status.setPadding(size / 2, 0, 0, 0);
        addView(status);
        setPulling(false);
    }

    /** Whether the status text shows beside the progress. */
    public void setStatus(boolean show) {
        showStatus = show;
        status.setVisibility(show ? VISIBLE : GONE);
    }

    public void setThemeColor(int color) {
        setBackgroundColor(color);
    }

    public void setStatusTextColor(int color) {
        status.setTextColor(color);
    }

    public void setProgressColor(int color) {
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setPulling(boolean ready) {
        progress.setVisibility(GONE);
        status.setText(ready ? "释放立即刷新" : "下拉刷新");
        status.setVisibility(showStatus ? VISIBLE : GONE);
    }

    public void setRefreshing() {
        progress.setVisibility(VISIBLE);
        status.setText("正在刷新...");
    }
}
