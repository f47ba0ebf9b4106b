/*
 * A paged comment list request with no fields of its own.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseListParam;

public class CommentListParams extends BaseListParam {
    public CommentListParams() {
        super(0, 0);
    }
}
