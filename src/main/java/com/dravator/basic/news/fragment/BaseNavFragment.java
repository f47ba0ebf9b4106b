/*
 * Defines the contract a channel navigation fragment offers its host: whether edits were made and
 * the resulting list of channels.
 */
package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public abstract class BaseNavFragment extends Fragment {
    public abstract boolean hasChanges();

    public abstract List<ChannelBean> getChannels();
}
