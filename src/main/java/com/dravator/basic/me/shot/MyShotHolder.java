package com.dravator.basic.me.shot;

import com.dravator.basic.me.adapter.BurstListAdapter;

/**
 * One of the user's own shots: shown as a shot of the shot list (cover, title and time).
 */
public class MyShotHolder extends ShotListHolder {

    public MyShotHolder(BurstListAdapter adapter) {
        super(adapter);
    }
}
