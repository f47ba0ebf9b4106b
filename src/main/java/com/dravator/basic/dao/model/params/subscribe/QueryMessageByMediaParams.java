/*
 * Paged message query for one media id, with the page number and page size as public fields set
 * directly.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class QueryMessageByMediaParams extends BaseParam implements Serializable {
    public String mediaId;
    public int pageNum;
    public int pageSize;

    public QueryMessageByMediaParams() {
    }
}
