/*
 * Shows a live preview screen. initParams takes a parcelable list of news items from the launch
 * bundle, and initData hands it, together with type 2, to the fragment at
 * /me/fragment/LiveAppointmentFragment. When the bundle is null or lacks the key, the list stays
 * null and is forwarded as null.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/activity/LivePreviewActivity")
public class LivePreviewActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    /**
     * The field is declared as List but filled by getParcelableArrayList, so at runtime it holds
     * an ArrayList or null. The cast in initData relies on that.
     */
    public List<NewsItemBean> livePreviewList;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public boolean initParams(Bundle bundle) {
        if (bundle != null) {
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
        }
        return super.initParams(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> LivePreviewActivity.this.onBackClick(v));
        titleBar.setTitle(getString(R.string.live_preview));
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", 2)
                .withParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) livePreviewList)
                .navigation();
        showFragment(R.id.fragmentContainer, fragment);
    }
}
