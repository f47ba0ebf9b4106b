/*
 * Carries the content ids a cancel-collect request acts on, as one string rather than a list; null
 * until setContentIds.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class CancelCollectParams extends BaseParam implements Serializable {
    private String contentIds;

    public CancelCollectParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }
}
