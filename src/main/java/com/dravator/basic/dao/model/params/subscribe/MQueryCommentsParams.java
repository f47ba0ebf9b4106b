/*
 * Comment page query with nothing beyond what CommentPageParams holds.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.CommentPageParams;

public class MQueryCommentsParams extends CommentPageParams {
    public MQueryCommentsParams() {
    }
}
