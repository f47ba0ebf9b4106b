package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * A short video of a media account, one a page: as the site's videos, with the account's video,
 * name and praise count.
 */
public class MediaVerticalVideoHolder extends NormalVerticalVideoHolder {

    public MediaVerticalVideoHolder(ShortVideoDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getVideoUrl(NewsItemBean data) {
        MediaBean media = data.getMediaBean();
        return media == null ? null : media.getMoVideoPath();
    }

    @Override
    public String getSourceName(NewsItemBean data) {
        MediaBean media = data.getMediaBean();
        return media == null ? data.getSourceName() : media.getMediaName();
    }

    @Override
    public int getPraiseCount(NewsItemBean data) {
        MediaBean media = data.getMediaBean();
        return media == null ? data.getPraiseCount() : media.getPraiseCount();
    }
}
