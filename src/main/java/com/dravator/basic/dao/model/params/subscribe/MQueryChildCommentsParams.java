/*
 * Child-comment page query: CommentPageParams plus a millisecond timestamp that stays 0 unless
 * setCurrentTimeMillis is called.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.CommentPageParams;

public class MQueryChildCommentsParams extends CommentPageParams {
    private long currentTimeMillis;

    public MQueryChildCommentsParams() {
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }
}
