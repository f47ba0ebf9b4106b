package com.dravator.basic.news.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.news.R;

/**
 * Content that this site does not show: paid content of another site ("otherSite" is that site's
 * id, "type" 1 for paid content).
 */
@Route(path = "/news/NonPublicFragment")
public class NonPublicFragment extends BaseFragment {
    public String otherSite;
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_global_no_data;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            otherSite = bundle.getString("otherSite");
            type = bundle.getInt("type");
        }
    }
}
