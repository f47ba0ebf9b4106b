// Stands in for SmoothRefreshLayout's RefreshingListenerAdapter, with the one callback the code overrides.
package me.dkzwm.widget.srl;

public abstract class RefreshingListenerAdapter {
    public void onLoadingMore() {
    }
}
