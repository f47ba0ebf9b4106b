package refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The pull-to-refresh view of the list pages (HBaseRecyclerViewFragment); its pages get it in
 * onRefresh.
 */
public class RefreshView extends SmartRefreshLayout {
    public RefreshView(Context context) {
        super(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
