package com.dravator.basic.subscribe.holder;

import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

/**
 * A Pai-Pai clip of a media account: its cover, title and publish time, bound as a content is.
 */
public class MediaPaiNameHolder extends MediaNameHolder {

    public MediaPaiNameHolder(MediaCommonAdapter adapter) {
        super(adapter);
    }
}
