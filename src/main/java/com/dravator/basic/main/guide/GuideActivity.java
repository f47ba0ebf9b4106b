package com.dravator.basic.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuideAdapter;
import com.dravator.basic.main.databinding.ActivityGuideBinding;

import java.util.Arrays;
import java.util.List;

import router.GuideNavigationCallback;

/**
 * The first-run guide: one page per guide image of the site's theme (guidePageImg); the adapter
 * leaves for the main page. Seen once: FIRST_INSTALL is stored when it opens.
 */
@Route(path = "/main/GuideActivity")
public class GuideActivity extends BaseViewBindingActivity<ActivityGuideBinding> {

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
        List<String> urls = AppThemeInstance.getInstance().getGuidePageImg();
        if (urls == null || urls.isEmpty()) {
            ARouter.getInstance().build("/main/main")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(this, new GuideNavigationCallback(this));
            return;
        }
        // The adapter shows drawables by id; each page gets none (0) and the site's image on top.
        Integer[] pages = new Integer[urls.size()];
        Arrays.fill(pages, 0);
        viewBinding.viewPager.setAdapter(new GuideAdapter(this, pages) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = (View) super.instantiateItem(container, position);
                ImageView image = page.findViewById(R.id.image);
                ImageLoader.load(0, GuideActivity.this, image, ServerSetting.rewrite(urls.get(position)));
                return page;
            }
        });
    }
}
