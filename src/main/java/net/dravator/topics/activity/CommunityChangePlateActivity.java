/*
 * Hosts a fragment for choosing a community board and hands the chosen board back to the caller.
 * initData builds the fragment through an ARouter route, passing on the code, name, page style and
 * board list extras this activity received. The confirm button reads the current choice from that
 * fragment and reports it in two ways. It posts a ChangeBbsEvent on the default EventBus, and it
 * returns a RESULT_OK intent holding a CommunityChannelBean under "search_key".
 */
package net.dravator.topics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeBbsEvent;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import net.dravator.topics.R;
import net.dravator.topics.fragment.ChangePlateFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * description：切换社区板块
 */
@Route(path = "/topics/CommunityChangePlateActivity")
public class CommunityChangePlateActivity extends BaseActivity {

    public TextView tvSure;

    private void bindViews(View view) {
        // tvSure is looked up inside the passed view, not the activity's content view.
        tvSure = view.findViewById(R.id.tv_sure);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sc_activity_change_bbs;
    }

    @Override
    public void initData() {
        // This must run before tvSure is coloured and given a listener below, or those calls hit a
        // null field.
        bindViews(floatWindowView);
        final Fragment fragment = (Fragment) ARouter.getInstance().build("/topics/ChangePlateFragment")
                .withString("BBS_CODE", getIntent().getStringExtra("BBS_CODE"))
                .withString("BBS_NAME", getIntent().getStringExtra("BBS_NAME"))
                .withInt("PAGE_STYLE", getIntent().getIntExtra("PAGE_STYLE", 0))
                .withParcelableArrayList("BBS_PLATE_LIST", getIntent().getParcelableArrayListExtra("BBS_PLATE_LIST")).navigation();
        showFragment(R.id.frameLayout, fragment);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the blue theme gets the blue confirm colour; every other theme uses red.
        if (AppThemeInstance.getInstance().isBlueThemeColor()) {
            tvSure.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            tvSure.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
        }
        tvSure.setOnClickListener(view -> {
            // The cast needs the "/topics/ChangePlateFragment" route to resolve to a
            // ChangePlateFragment, or a ClassCastException is thrown on tap.
            ChangePlateFragment changePlateFragment = (ChangePlateFragment) fragment;
            EventBus.getDefault().post(new ChangeBbsEvent(changePlateFragment.getBbsCode(), changePlateFragment.getBbsName()));
            Intent intent = new Intent();
            CommunityChannelBean bean = new CommunityChannelBean();
            bean.setCode(changePlateFragment.getBbsCode());
            bean.setName(changePlateFragment.getBbsName());
            bean.setPageStyle(changePlateFragment.getPageStyle());
            Bundle bundle = new Bundle();
            // Callers read the result from onActivityResult under the "search_key" key, with the
            // same code and name that the event carries.
            bundle.putParcelable("search_key", bean);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
