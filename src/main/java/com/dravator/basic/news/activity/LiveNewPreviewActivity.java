/*
 * Shows a live preview screen. initParams copies a channel alias and a parcelable list of news
 * items out of the launch bundle into public fields. initData then hands both to the fragment at
 * /me/fragment/LiveNewAppointmentFragment, together with type 2. When the bundle is null or lacks
 * a key, the matching field stays null and is forwarded as null.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

import java.util.ArrayList;

@Route(path = "/news/activity/LiveNewPreviewActivity")
public class LiveNewPreviewActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {
    /**
     * Read from the "channel_alias" key and forwarded to the fragment under the same key.
     */
    public String channelAlias;
    public ArrayList<NewsItemBean> livePreviewList;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public boolean initParams(Bundle bundle) {
        if (bundle != null) {
            channelAlias = bundle.getString("channel_alias");
            // The bundle keys read here are the same keys the fragment receives in initData, so
            // the names must match on both sides.
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
        }
        return super.initParams(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> LiveNewPreviewActivity.this.onBackClick(v));
        titleBar.setTitle(getString(R.string.live_preview));
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/me/fragment/LiveNewAppointmentFragment")
                .withInt("type", 2)
                .withString("channel_alias", channelAlias)
                .withParcelableArrayList("livePreviewList", livePreviewList)
                .navigation();
        showFragment(R.id.fragmentContainer, fragment);
    }
}
