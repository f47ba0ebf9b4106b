/*
 * Names by content id the content a praise request acts on; null until setContentId, read back by
 * getContentId.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class AddPraiseParams extends BaseParam implements Serializable {
    private String contentId;

    public AddPraiseParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
