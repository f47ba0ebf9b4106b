package com.dravator.basic.core.widget.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dravator.basic.common.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Refresh layout of the recommendation feed: after a load of recommendations it shows the tip
 * with how many items came.
 */
public class RecommendSmartRefreshLayout extends SmartRefreshLayout {
    public boolean recommend;

    public RecommendSmartRefreshLayout(Context context) {
        super(context);
    }

    public RecommendSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setTips(String tips) {
        if (recommend && !TextUtils.isEmpty(tips)) {
            ToastUtils2.show(tips);
        }
    }
}
