/*
 * Supplies the ViewPager2 pages for one VOD program: page 0 is the on-demand detail fragment, and
 * page 1 is a chat fragment found by route and given the channel and program ids, RTF type 2 and
 * polling enabled. When the tenant check is true only the detail page exists.
 */
package com.dravator.basic.rft.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.rft.fragment.RtfOnDemandDetailFragment;

import app.filepicker.NavigationHelper;

public class RTFRadioVodDetailPageAdapter extends FragmentStateAdapter {

    public ProgramBean program;
    public String sourceTag;

    public RTFRadioVodDetailPageAdapter(@NonNull FragmentActivity fragmentActivity, ProgramBean program, String sourceTag) {
        super(fragmentActivity);
        this.program = program;
        this.sourceTag = sourceTag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return RtfOnDemandDetailFragment.newInstance(this.program, sourceTag);
        }

        // Every position other than 0 reaches this point, and because getItemCount returns at most
        // 2 that means only page 1.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", program.getChannelId());
        bundle.putString("programId", program.getId());
        bundle.putInt("RTFType", 2);
        bundle.putBoolean("IS_POLLING", true);
        return NavigationHelper.getFragmentWithBundle("/rft/RftChatFragment", bundle);
    }

    @Override
    public int getItemCount() {
        // The page count is decided on each call instead of being stored.
        return TenantUtils.isTenantX() ? 1 : 2;
    }
}
