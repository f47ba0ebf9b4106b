package com.dravator.basic.rft.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A TV channel without a live stream: its cover stands in the player, and the programme guide
 * plays the replays.
 */
@Route(path = "/rft/RftWithOutLiveActivity")
public class RftWithOutLiveActivity extends RftLiveDetailActivity {

    @Override
    public void showLive() {
        if (liveBean != null) {
            liveBean.setUrl(null);
        }
        super.showLive();
    }
}
