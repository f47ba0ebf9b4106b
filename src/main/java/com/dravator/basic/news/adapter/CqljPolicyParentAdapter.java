/*
 * Pages through institutions, creating for each position a CqljPolicyListFragment built from that
 * institution's id. The page count is the list's size.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.news.fragment.CqljPolicyListFragment;

import java.util.List;

public class CqljPolicyParentAdapter extends FragmentNoStatePagerAdapter {

    /**
     * Stored as given rather than copied. getItem and getCount read it on each call, and a null
     * list would make getCount throw.
     */
    public List<InstitutionBean> institutions;

    public CqljPolicyParentAdapter(@NonNull FragmentManager fm,  List<InstitutionBean> institutions) {
        super(fm);
        this.institutions = institutions;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CqljPolicyListFragment.getInstance(institutions.get(position).getId());
    }

    @Override
    public int getCount() {
        return institutions.size();
    }
}
