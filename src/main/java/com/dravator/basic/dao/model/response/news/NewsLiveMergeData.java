/*
 * Bundles three pages of news content used for live listings (on air, playback and preview) into
 * one object. The constructor stores them in that order, and no setter can replace them
 * afterwards.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class NewsLiveMergeData implements Serializable {
    private NewsContentResult liveOnListResult;
    private NewsContentResult livePlaybackResult;
    private NewsContentResult livePreviewListResult;

    public NewsLiveMergeData(NewsContentResult liveOnListResult, NewsContentResult livePlaybackResult,
                             NewsContentResult livePreviewListResult) {
        // All three arguments have the same type, so swapping playback and preview still compiles
        // but mixes up the lists; none is checked for null.
        this.liveOnListResult = liveOnListResult;
        this.livePlaybackResult = livePlaybackResult;
        this.livePreviewListResult = livePreviewListResult;
    }

    public NewsContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public NewsContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public NewsContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }
}
