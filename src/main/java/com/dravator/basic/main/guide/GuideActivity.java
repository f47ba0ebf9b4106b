package com.dravator.basic.main.guide;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuideAdapter;
import com.dravator.basic.main.databinding.ActivityGuideBinding;

import router.GuideNavigationCallback;

/**
 * The first-run guide: one page per guide image; the adapter leaves for the main page. Seen once:
 * FIRST_INSTALL is stored when it opens.
 */
@Route(path = "/main/GuideActivity")
public class GuideActivity extends BaseViewBindingActivity<ActivityGuideBinding> {

    /**
     * The guide images this build ships (none: the guide then goes straight on).
     */
    public static final Integer[] GUIDE_IMAGES = {};

    /**
     * Opens the picker of the first page, for the tenants that let the user choose it.
     */
    public static void toSelectMainActivity(Activity activity) {
        SpUtils.putInt(activity, "selectFragmentType", AppConfigUtils.getSelectFragmentType());
        ARouter.getInstance().build("/main/SelectFirstActivity")
                .navigation(activity, new GuideNavigationCallback(activity));
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        SpUtils.putBoolean(this, "FIRST_INSTALL" + AppContextHolder.getSuffix(this), true);
        if (GUIDE_IMAGES.length == 0) {
            ARouter.getInstance().build("/main/main")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(this, new GuideNavigationCallback(this));
            return;
        }
        viewBinding.viewPager.setAdapter(new GuideAdapter(this, GUIDE_IMAGES));
    }
}
