// Stands in for SmoothRefreshLayout's horizontal layout: pulling its list past the end shows the footer and, on release, calls the listener.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class HorizontalSmoothRefreshLayout extends FrameLayout {
    private RefreshingListenerAdapter listener;
    private View footerView;
    private boolean disableLoadMore;
    private boolean disableLoadMoreWhenContentNotFull;
    private boolean loading;
    private float downX;
    private float pulled;

    public HorizontalSmoothRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshingListenerAdapter listener) {
        this.listener = listener;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
            footer.setVisibility(INVISIBLE);
        }
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        disableLoadMoreWhenContentNotFull = disable;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != footerView) return getChildAt(i);
        }
        return null;
    }

    private boolean canPull() {
        View content = content();
        if (disableLoadMore || loading || content == null || listener == null) return false;
        if (disableLoadMoreWhenContentNotFull && !content.canScrollHorizontally(-1) && !content.canScrollHorizontally(1)) return false;
        return !content.canScrollHorizontally(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            pulled = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return canPull() && downX - ev.getX() > 8 * getResources().getDisplayMetrics().density;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pulled = Math.max(0, (downX - ev.getX()) / 2);
                if (content != null) content.setTranslationX(-pulled);
                if (footerView != null) {
                    footerView.setVisibility(pulled > 0 ? VISIBLE : INVISIBLE);
                    footerView.setTranslationX(footerView.getWidth() - pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean trigger = footerView != null ? pulled >= footerView.getWidth() : pulled > 48 * getResources().getDisplayMetrics().density;
                if (trigger && listener != null) {
                    loading = true;
                    listener.onLoadingMore();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void reset() {
        View content = content();
        if (content != null) content.animate().translationX(0).start();
        if (footerView != null) footerView.setVisibility(INVISIBLE);
        pulled = 0;
    }

    public void refreshComplete() {
        loading = false;
        reset();
    }

    public void refreshComplete(long delay) {
        postDelayed(this::refreshComplete, delay);
    }
}
