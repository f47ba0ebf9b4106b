/*
 * Shows the onboarding guide as swipeable full-screen images, one page per drawable id in the
 * array. ViewPager calls instantiateItem to inflate each page and destroyItem to remove it.
 * Clicking a page that allows leaving calls navigateToMain, which opens either the main-selection
 * screen or the main route, depending on tenant settings.
 */
package com.dravator.basic.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.guide.GuideActivity;

import router.GuideNavigationCallback;

public class GuideAdapter extends PagerAdapter {

    /**
     * Drawable resource ids, in page order; the array length is the page count.
     */
    public Integer[] images;
    public Activity activity;

    public GuideAdapter(Activity activity, Integer[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as its key object, so identity
        // comparison is enough to match them.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; the view is attached by container.addView below and detached
        // again in destroyItem.
        View inflate = View.inflate(activity, R.layout.item_guide_adapter, null);
        ImageView image = inflate.findViewById(R.id.image);

        image.setImageResource(images[position]);

        // The last page, or every page when skipping is allowed, leaves the guide on click
        if (position == images.length - 1 || activity.getResources().getBoolean(R.bool.each_guide_page_can_skip)) {
            image.setOnClickListener(v -> navigateToMain(v));
        }

        container.addView(inflate);
        return inflate;
    }

    /**
     * When the tenant enables or requires choosing a main, the selection screen opens; otherwise
     * ARouter opens "/main/main" with a fade, and the callback receives the navigation result.
     */
    public final void navigateToMain(View v) {
        if (TenantUtils.isSelectMainEnabled() || TenantUtils.isSelectMainRequired()) {
            GuideActivity.toSelectMainActivity(activity);
        } else {
            ARouter.getInstance().build("/main/main")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(activity, new GuideNavigationCallback(activity));
        }
    }
}
