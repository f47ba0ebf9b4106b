/*
 * Builds an on-demand detail screen from its arguments. The screen holds a video player with a
 * cover, a title, and a pager with an episode list and, unless disabled, a comment page. Values
 * read once in onCreateView (column id, selected episode id, type) go to the child fragments as
 * arguments. On a ChangeVodProgramEvent, the selected id and title change, the player starts the
 * episode if it has a play URL, and the comment page gets the new id. That id goes to the comment
 * page directly once its view exists, or through its arguments before that. The player follows the
 * fragment's pause, resume and destroy.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.indicator.PagerTabs;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * An on-demand programme: the player, the title of the episode playing, and its episodes and
 * comments. The episode list picks the episode (ChangeVodProgramEvent); the player and the
 * comments follow it. Without "showComments" = false the comment page is there.
 */
public class RftVodDetailHaveCommentFragment extends BaseAbsFragment {

    public XYVideoPlayer player;
    public TextView titleView;
    public String columnId;
    public String selectedId;
    public int rftType;
    public RftProgramCommentFragment commentFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rft_fragment_vod_detail, container, false);
        // An empty Bundle stands in for missing arguments so the reads below need no null checks.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ProgramBean program = args.getParcelable("KEY_DATA");
        // Priority is the parcelled program's id, then "programId", then "channelId"; with no
        // KEY_DATA, no programId and a channelId of "c1", columnId is "c1".
        columnId = program != null ? program.getId() : args.getString("programId", args.getString("channelId"));
        selectedId = args.getString("PID");
        // An explicit RTFType argument wins; otherwise the program's type is used, or 1 when there
        // is no program.
        rftType = args.getInt("RTFType", program != null ? program.getType() : 1);
        String title = program != null ? program.getProgramName() : args.getString("programName");

        player = view.findViewById(R.id.video_view);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(getContext(), false, true));
        player.loadCoverImage(program != null ? program.getCover() : args.getString("programCover"),
                R.drawable.vc_default_image_16_9);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);
        // The back icon finishes the host activity rather than popping this fragment.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().finish());
        initPager(view, args.getBoolean("showComments", true));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * The episode list receives columnId under "channelId" and the selected episode under "id";
     * the comment page is keyed by the same selected id, which may be null when no "PID" was
     * given.
     */
    public void initPager(View view, boolean showComments) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        RftProgramVodListFragment episodes = new RftProgramVodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", columnId);
        bundle.putInt("RTFType", rftType);
        bundle.putString("id", selectedId);
        episodes.setArguments(bundle);
        fragments.add(episodes);
        titles.add(getString(R.string.rft_episodes));
        if (showComments) {
            commentFragment = new RftProgramCommentFragment();
            Bundle commentArgs = new Bundle();
            commentArgs.putString("vodId", selectedId);
            commentFragment.setArguments(commentArgs);
            fragments.add(commentFragment);
            titles.add(getString(R.string.rft_comments));
        }
        PagerTabs.bind(getChildFragmentManager(), view.findViewById(R.id.view_pager), view.findViewById(R.id.magic_indicator), fragments, titles);
    }

    /** The episode chosen in the list plays, and its comments load. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgramChanged(ChangeVodProgramEvent event) {
        VodProgramBean bean = event.getVodProgramBean();
        // Events without a bean, or arriving before the player view exists, are ignored.
        if (bean == null || player == null) {
            return;
        }
        selectedId = bean.getId();
        titleView.setText(bean.getTitle());
        // Without a play URL, only the title and selected id change, and the player keeps what it
        // had.
        if (!TextUtils.isEmpty(bean.getPlayUrl())) {
            // The full cover is preferred, with the small cover used when the full one is empty.
            player.loadCoverImage(TextUtils.isEmpty(bean.getCoverImg()) ? bean.getCoverImg_s() : bean.getCoverImg(),
                    R.drawable.vc_default_image_16_9);
            player.setUpLazy(bean.getPlayUrl(), true, null, null, bean.getTitle());
            player.startPlayLogic();
        }
        if (commentFragment != null) {
            // A comment page whose view is not yet created cannot take setVodId, so the id is
            // written into its arguments for it to read when created.
            if (commentFragment.getView() != null) {
                commentFragment.setVodId(selectedId);
            } else if (commentFragment.getArguments() != null) {
                commentFragment.getArguments().putString("vodId", selectedId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The player is released after unregistering, so no episode change can reach a released
        // player.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
