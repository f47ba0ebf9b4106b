/*
 * A paged list request narrowed to one media id.
 */
package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseListParam;

public class GetMyPaipaiParams extends BaseListParam {
    private String mediaId;

    public GetMyPaipaiParams() {
        // Passes 0 and 0 to BaseListParam's constructor, as KeywordPageParams does.
        super(0, 0);
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
