/*
 * Hosts one fragment chosen by the intent's dateType extra, under a title taken from the
 * service_name extra. initWidget puts a back button on the title bar. initData looks the fragment
 * up by its ARouter path and places it in fragmentContainer.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

/**
 * A built-in service page titled "service_name": the shot list ("dateType" lighthouse), the
 * pai list (pai) or the community's plate page (community, platform_intern_bbs).
 */
@Route(path = "/me/activity/LightHouseActivity")
public class LightHouseActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    @Override
    public String getTitleName() {
        return getIntent().getStringExtra("service_name");
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String dateType = getIntent().getStringExtra("dateType");
        Fragment fragment = null;
        if (TextUtils.equals("lighthouse", dateType)) {
            fragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation();
        } else if (TextUtils.equals("pai", dateType)) {
            // Only this path is given an extra, an empty Bundle under the key bundle.
            fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", new Bundle()).navigation();
        } else if (TextUtils.equals("community", dateType) || TextUtils.equals("platform_intern_bbs", dateType)) {
            // community and platform_intern_bbs open the same fragment.
            fragment = (Fragment) ARouter.getInstance().build("/topics/InteractionTopicFragment").navigation();
        }
        // An unknown or missing dateType leaves fragment null, so the page shows only its title
        // bar.
        if (fragment != null) {
            showFragment(R.id.fragmentContainer, fragment);
        }
    }
}
