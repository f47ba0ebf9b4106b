/*
 * Adds nothing to CommentPageParams: the inherited id, page number and size.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.CommentPageParams;

public class GetFirstCommentListParams extends CommentPageParams {
    public GetFirstCommentListParams() {
    }
}
