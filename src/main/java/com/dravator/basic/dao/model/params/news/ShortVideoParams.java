/*
 * Names a short video request's content by id, null until setContentId; there is no getter.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ShortVideoParams extends BaseParam implements Serializable {
    private String contentId;

    public ShortVideoParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
