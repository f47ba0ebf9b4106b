// Stands in for SmoothRefreshLayout's renamed RefreshingListenerAdapter (b = onRefreshing).
package me.dkzwm.widget.srl;

public abstract class a_2 {
    public void b() {
    }
}
