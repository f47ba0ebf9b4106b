package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;

/**
 * The card-style short-video item; it shows what ShortVideoImgHolder shows, with the same view ids.
 */
public class TwoShortVideoImgHolder extends ShortVideoImgHolder {

    public TwoShortVideoImgHolder(ShortVideoFragmentAdapter adapter) {
        super(adapter);
    }
}
