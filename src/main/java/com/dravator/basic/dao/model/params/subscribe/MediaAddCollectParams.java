/*
 * Collect request that links a content id and a media id to the inherited user id. Only contentId
 * can be read back, and setUserId writes BaseParam's userId field directly.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class MediaAddCollectParams extends BaseParam implements Serializable {
    private String contentId;
    private String mediaId;

    public MediaAddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
