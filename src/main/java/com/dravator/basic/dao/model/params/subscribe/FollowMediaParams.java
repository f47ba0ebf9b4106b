/*
 * Follow request holding a media id plus the inherited user id; setUserId writes BaseParam's
 * userId field directly.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class FollowMediaParams extends BaseParam implements Serializable {
    /**
     * Public as well as wrapped by a getter and setter, so callers may set it either way.
     */
    public String mediaId;

    public FollowMediaParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
