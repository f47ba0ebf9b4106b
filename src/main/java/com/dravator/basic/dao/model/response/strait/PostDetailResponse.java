/*
 * Adds a single PostData, held in the field obj, to BaseResponse's fields.
 */
package com.dravator.basic.dao.model.response.strait;

import java.io.Serializable;

public class PostDetailResponse extends com.dravator.basic.common.base.BaseResponse implements Serializable {
    private PostData obj;

    public PostData getObj() {
        return obj;
    }
}
