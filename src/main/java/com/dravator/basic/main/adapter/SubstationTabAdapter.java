package com.dravator.basic.main.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;

/**
 * 功能：新闻fragment 适配器
 */
public class SubstationTabAdapter extends FragmentNoStatePagerAdapter {

    public ArrayList<ChannelBean> channels;

    /**
     * the constructor of class.
     *
     * @param fm fragment manager
     */
    @SuppressLint("UseSparseArrays")
    public SubstationTabAdapter(FragmentManager fm, ArrayList<ChannelBean> list) {
        super(fm);
        channels = list;
    }

    @Override
    public int getCount() {
        // A null channel list yields no pages.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Fragment getItem(int position) {
        ChannelBean channelBean = channels.get(position);
        Bundle bundle = new Bundle();
        // A fresh bean carries only the id and jsonPath, with contentType forced to 1, so the news
        // fragment receives no other channel fields.
        ChannelBean bean = new ChannelBean();
        bean.setId(channelBean.getId());
        bean.setJsonPath(channelBean.getJsonPath());
        bean.setContentType(1);
        bundle.putParcelable("channel", bean);
        // The page comes from the router by path, and the cast expects that route to resolve to a
        // Fragment.
        return (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same index as getItem.
        return channels.get(position).getName();
    }
}
