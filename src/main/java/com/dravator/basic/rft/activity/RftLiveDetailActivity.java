/*
 * Plays a channel's live stream or a past programme's replay in one player, with a single guide
 * tab below it. initWidget reads the channel from the intent (a parcelled bean under one of two
 * keys, or just an id and a type), wires the buttons and builds the pager. initData then plays at
 * once when the bean has a URL, or else fetches the live list for the channel's type and picks the
 * bean by id. showLive, play and onProgramClick share liveBean, and the guide calls onProgramClick
 * to switch between live and replay. The player follows the activity's pause, resume and destroy.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.widget.indicator.PagerTabs;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.ActivityRftLiveDetailBinding;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftActivityFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.ApiService;
import app.filepicker.ShareManager2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A TV channel live: the player on top, then the programme guide (a past programme plays as a
 * replay, the one on air goes back to the live stream); the channel's activities open in a dialog.
 */
@Route(path = "/rft/RftLiveDetailActivity")
public class RftLiveDetailActivity extends BaseViewBindingActivity<ActivityRftLiveDetailBinding> implements EPGFragment.ProgramClickListener {

    /**
     * Channel being shown; it stays null when only an id arrived and the lookup found nothing, and
     * then the page shows only the intent's name and cover.
     */
    public RTFLiveBean liveBean;
    public String channelId;
    /**
     * The "RTFType" extra wins, then the bean's own type, then 1; it drives the list lookup and
     * the activities dialog.
     */
    public int rftType;
    /**
     * Kept so onProgramClick can clear the guide's selection when it switches back to live.
     */
    public EPGFragment epgFragment;

    @Override
    public void onBeforeInit() {
        super.onBeforeInit();
        // Keeps the screen on while this window is visible, so long playback is not cut off by the
        // display timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Two extra keys carry the same bean; "RTFLiveBean" wins when both are present.
        liveBean = getIntent().getParcelableExtra("RTFLiveBean");
        if (liveBean == null) {
            liveBean = getIntent().getParcelableExtra("rftBean");
        }
        // With a bean, its id wins over any "channelId" extra.
        channelId = liveBean != null ? liveBean.getId() : getIntent().getStringExtra("channelId");
        rftType = getIntent().getIntExtra("RTFType", liveBean != null ? liveBean.getType() : 1);

        // Each action has a plain view and a "Black" twin; both are wired the same way.
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.ivBackBlack.setOnClickListener(v -> finish());
        viewBinding.ivVideoShare.setOnClickListener(v -> share());
        viewBinding.ivVideoShareBlack.setOnClickListener(v -> share());
        viewBinding.tvActivity.setOnClickListener(v -> showActivities());
        // Marks the player as live before anything plays; each call to play sets this again.
        viewBinding.videoView.live = true;
        // The player's own back button is hidden, so leaving fullscreen goes through
        // onBackPressed.
        viewBinding.videoView.getBackButton().setVisibility(View.GONE);
        viewBinding.videoView.getFullscreenButton().setOnClickListener(v -> viewBinding.videoView.startWindowFullscreen(this, false, true));
        initPager();
    }

    public void initPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // showReplay is read here, so a subclass that overrides it changes the guide before the
        // fragment is created.
        epgFragment = EPGFragment.newInstance(channelId, showReplay());
        fragments.add(epgFragment);
        titles.add(getString(R.string.rft_program_list));
        // Only one tab is built, but it still goes through PagerTabs so that its title shows in
        // the indicator.
        PagerTabs.bind(getSupportFragmentManager(), viewBinding.viewPager, viewBinding.magicIndicator, fragments, titles);
    }

    /** The channel's activities, in a dialog over the page. */
    public void showActivities() {
        RftActivityFragment activityFragment = new RftActivityFragment();
        Bundle bundle = new Bundle();
        // The dialog gets the channel id and type as arguments; with no bean and no "channelId"
        // extra the id is null.
        bundle.putString("channelId", channelId);
        bundle.putInt("type", rftType);
        activityFragment.setArguments(bundle);
        activityFragment.show(getSupportFragmentManager(), "rft_activities");
    }

    /** The guide offers replays of past programmes. */
    public boolean showReplay() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A bean that already carries a URL needs no network call; a missing bean or an empty URL
        // triggers the list lookup.
        if (liveBean != null && !TextUtils.isEmpty(liveBean.getUrl())) {
            showLive();
        } else {
            loadChannel();
        }
    }

    /** Only the channel id came in: the channel is looked up in the live list of its type. */
    public void loadChannel() {
        // The list is fetched on the io scheduler and delivered on the main thread, and
        // bindLifecycle ties the subscription to this activity's lifecycle.
        RetrofitManager.getInstance().create(ApiService.class)
                .getLiveList(Collections.singletonMap("type", String.valueOf(rftType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(result -> {
                    if (result.getList() != null) {
                        // The whole list is scanned and the last bean with a matching id wins;
                        // with no match, liveBean keeps its earlier value.
                        for (RTFLiveBean bean : result.getList()) {
                            if (TextUtils.equals(bean.getId(), channelId)) {
                                liveBean = bean;
                            }
                        }
                    }
                    // showLive runs on success and on error alike, so the title and cover still
                    // appear when the lookup fails.
                    showLive();
                }, e -> showLive());
    }

    public void showLive() {
        // Title order: with no bean, the "programName" extra; with a bean, its title, or its
        // channel name when the title is empty.
        String title = liveBean == null ? getIntent().getStringExtra("programName")
                : TextUtils.isEmpty(liveBean.getTitle()) ? liveBean.getChannelName() : liveBean.getTitle();
        viewBinding.rftTitle.setText(title);
        viewBinding.rftTitleBlack.setText(title);
        // Without a playable URL only the cover is shown and nothing plays; a subclass that blanks
        // the URL always ends here.
        if (liveBean == null || TextUtils.isEmpty(liveBean.getUrl())) {
            String cover = liveBean == null ? getIntent().getStringExtra("programCover") : liveBean.getCoverImg();
            viewBinding.videoView.loadCoverImage(cover, R.drawable.vc_default_image_16_9);
            return;
        }
        // The player receives the bean only on the live path; replays started through play leave
        // it unchanged.
        viewBinding.videoView.liveBean = liveBean;
        play(liveBean.getUrl(), true, title);
    }

    public void play(String url, boolean live, String title) {
        viewBinding.videoView.live = live;
        // Precondition: liveBean is non-null, because its cover serves both live and replay; both
        // callers check this before calling.
        viewBinding.videoView.loadCoverImage(liveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        // The source must be set up before startPlayLogic, which starts the URL given here.
        viewBinding.videoView.setUpLazy(url, false, null, null, title);
        viewBinding.videoView.startPlayLogic();
    }

    @Override
    public void onProgramClick(EPGBean program, int position) {
        // A programme is on air when start <= now < end, in epoch milliseconds: with start 1000
        // and end 2000, now 1500 goes live, while now 2000 counts as past.
        long now = System.currentTimeMillis();
        if (program.getStartTime() <= now && program.getEndTime() > now) {
            // Clearing the selection leaves no replay marked in the guide while the live stream
            // plays.
            epgFragment.setSelectedProgram(null);
            showLive();
        } else if (!TextUtils.isEmpty(program.getPlayBackUrl()) && liveBean != null) {
            viewBinding.rftTitle.setText(program.getTitle());
            viewBinding.rftTitleBlack.setText(program.getTitle());
            play(program.getPlayBackUrl(), false, program.getTitle());
        }
    }

    public void share() {
        // Nothing is shared until a channel is loaded.
        if (liveBean != null) {
            ShareManager2.getInstance().share(activity, ShareInfo.getShareInfo(liveBean), false, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player pauses and resumes together with the activity.
        viewBinding.videoView.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.videoView.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves window fullscreen if the player is in it; only otherwise does the
        // activity handle back.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released when the activity is destroyed.
        viewBinding.videoView.release();
    }
}
