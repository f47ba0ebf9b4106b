/*
 * Extends BaseResponse with a list field that is a single String, not a collection.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class ContentCheckResponse extends BaseResponse implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
