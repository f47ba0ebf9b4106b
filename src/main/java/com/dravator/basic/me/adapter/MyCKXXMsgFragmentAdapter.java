/*
 * Passes the fragment manager and a fixed fragment list unchanged to BaseFragmentAdapter, adding
 * no behaviour of its own.
 */
package com.dravator.basic.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.adapter.BaseFragmentAdapter;

import java.util.List;

public class MyCKXXMsgFragmentAdapter extends BaseFragmentAdapter {
    public MyCKXXMsgFragmentAdapter(FragmentManager fm, List<Fragment> lists) {
        super( fm, lists);
    }

}
