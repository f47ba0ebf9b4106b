/*
 * Bundles the data for a live listing: three live pages (on air, playback, preview), a live
 * recommendation page, a live channel list and a page of top banner news. The constructor sets
 * only the first three; the getters return every part as stored.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.LiveChannelListResult;
import java.io.Serializable;

public class NewsLiveMergeData2 implements Serializable {
    private LiveChannelListResult liveChannelListResult;
    private NewsLiveContentResult liveOnListResult;
    private NewsLiveContentResult livePlaybackResult;
    private NewsLiveContentResult livePreviewListResult;
    private NewsLiveContentResult liveRecommendResult;
    /**
     * This is a NewsContentResult, not a NewsLiveContentResult, so its items are NewsItemBean
     * rather than LiveNewBean.
     */
    private NewsContentResult topBannerNewsListResult;

    public NewsLiveMergeData2(NewsLiveContentResult liveOnListResult, NewsLiveContentResult livePlaybackResult,
                              NewsLiveContentResult livePreviewListResult) {
        // Only these three are set here; the channel list, recommendations and top banner stay
        // null in an object built by this constructor, so their getters need a null check.
        this.liveOnListResult = liveOnListResult;
        this.livePlaybackResult = livePlaybackResult;
        this.livePreviewListResult = livePreviewListResult;
    }

    public LiveChannelListResult getLiveChannelListResult() {
        return liveChannelListResult;
    }

    public NewsLiveContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public NewsLiveContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public NewsLiveContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public NewsLiveContentResult getLiveRecommendResult() {
        return liveRecommendResult;
    }

    public NewsContentResult getTopBannerNewsListResult() {
        return topBannerNewsListResult;
    }
}
