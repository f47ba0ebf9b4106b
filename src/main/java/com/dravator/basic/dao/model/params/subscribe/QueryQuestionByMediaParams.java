/*
 * Paged question query for one media id, with a hasChild value and a page number but no page size
 * field.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class QueryQuestionByMediaParams extends BaseParam implements Serializable {
    public int hasChild;
    public String mediaId;
    public int pageNum;

    public QueryQuestionByMediaParams() {
    }
}
