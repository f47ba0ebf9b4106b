/*
 * Pages through a fixed list of fragments. It hands the manager and the list straight to the
 * shared fragment adapter base and adds nothing of its own.
 */
package com.dravator.basic.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.adapter.BaseFragmentAdapter;

import java.util.List;

public class CollectionFragmentAdapter extends BaseFragmentAdapter {
    public CollectionFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }


}
