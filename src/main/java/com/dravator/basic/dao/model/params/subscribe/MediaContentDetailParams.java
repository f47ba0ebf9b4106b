/*
 * Detail request naming content by contentId, with a second id in CId. Only contentId has a
 * getter, so CId can be set but not read back through this class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class MediaContentDetailParams extends BaseParam implements Serializable {
    private String contentId;
    private String CId;

    public MediaContentDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCId(String CId) {
        this.CId = CId;
    }
}
