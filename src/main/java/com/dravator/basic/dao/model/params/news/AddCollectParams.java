/*
 * Names, by content id, the content a collect request acts on; the id stays null until
 * setContentId is called.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class AddCollectParams extends BaseParam implements Serializable {
    private String contentId;

    public AddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
