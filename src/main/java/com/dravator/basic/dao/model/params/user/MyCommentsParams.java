/*
 * List request that adds no fields; its constructor hands zeros to BaseListParam.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseListParam;

public class MyCommentsParams extends BaseListParam {
    public MyCommentsParams() {
        super(0, 0);
    }
}
