/*
 * Inflates a layout sized by the parent's layout params without attaching it, so the caller adds
 * the view itself.
 */
package inflater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按父容器的布局参数加载布局，不加入父容器
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
