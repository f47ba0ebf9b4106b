/*
 * Provides the pages of a leader's detail screen: an intro page built from the detail HTML, then a
 * news page. The intro is shown only when the detail's show flag equals 1.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderIntroFragment;
import com.dravator.basic.main.fragment.LeaderNewsContentFragment;

public class LeaderChannelAdapter extends FragmentNoStatePagerAdapter {

    public final LeaderDetailBean detail;
    public boolean showDetail;
    public String detailHtml;

    public LeaderChannelAdapter(@NonNull FragmentManager fm, LeaderDetailBean detailBean) {
        super(fm);
        this.detail = detailBean;
        // With a null detail, showDetail stays false and detailHtml null, so only the news page is
        // shown.
        if (detail != null) {
            this.detailHtml = detail.getDetailHtml();
            this.showDetail = detailBean.getIsShowDetail() == 1;
        }
    }

    @Override
    public int getCount() {
        // One page when the intro is hidden, two when it is shown.
        return showDetail ? 2 : 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With showDetail true, position 0 is the intro and position 1 the news; otherwise
        // position 0 is the news.
        if (showDetail) {
            if (position == 0) {
                return LeaderIntroFragment.newInstance(detailHtml);
            } else {
                return LeaderNewsContentFragment.newInstance(detail);
            }
        } else {
            return LeaderNewsContentFragment.newInstance(detail);
        }
    }
}
