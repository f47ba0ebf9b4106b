/*
 * Hosts one fragment in fl_content, chosen by the extras: a non-empty "search_key" opens the
 * search fragment with that key and "vodType", and otherwise the episode list fragment receives
 * every extra unchanged.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.basic.rft.fragment.RftSearchFragment;

/**
 * The whole episode list of a programme ("channelId"; a tap hands the chosen position back to
 * the caller), or, from the search page ("search_key", "vodType"), all matching episodes.
 */
@Route(path = "/rft/RftProgramMoreActivity")
public class RftProgramMoreActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.rft_activity_program_more;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // A missing extras bundle becomes an empty one, so the lookups below never hit null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String searchKey = extras.getString("search_key");
        Fragment fragment;
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(searchKey)) {
            fragment = new RftSearchFragment();
            args.putString("searchKey", searchKey);
            // getInt gives 0 when "vodType" is absent.
            args.putInt("type", extras.getInt("vodType"));
        } else {
            fragment = new RftProgramVodListFragment();
            // Every extra passes through, so whatever keys the caller sent reach the list fragment
            // as its arguments.
            args.putAll(extras);
        }
        fragment.setArguments(args);
        showFragment(R.id.fl_content, fragment);
    }
}
