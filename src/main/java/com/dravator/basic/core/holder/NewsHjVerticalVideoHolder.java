package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsRecommendAdapter;

/**
 * A recommended vertical video in its tenant's own layout (cover, play mark and title).
 */
public class NewsHjVerticalVideoHolder extends NewsVerticalVideoHolder {

    public NewsHjVerticalVideoHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }
}
