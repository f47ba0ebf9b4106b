/*
 * Binds one live item of a paged video list. It loads the cover, picks a state badge from the
 * live's state code, fills in host and title, and makes a tap open the live. Full binds and
 * payload binds both end in showCoverInfo, so a payload update switches host and title visibility
 * without reloading the cover or badge.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * A live of the explore-shop channel, one a page: its cover and state, its host and title when the
 * list shows cover info; a tap opens the live.
 */
public class DgTdLiveVideoHolder extends BaseChannelHolder<ShortVideoDetailAdapter, XYBaseViewHolder, NewsItemBean> {

    public DgTdLiveVideoHolder(ShortVideoDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Items without a live bean are skipped before any view is touched.
        LiveNewBean live = data.getNewLiveBean();
        if (live == null) {
            return;
        }
        ImageView cover = holder.getView(R.id.iv_cover);
        ImageLoader2.load(0, holder.getContext(), cover, live.getCoverImg());
        ImageView state = holder.getView(R.id.iv_state);
        // State codes 1, 2 and 3 pick the notice, living and review badges. Any other code clears
        // the image, so a reused row does not keep the previous live's badge.
        switch (live.getLiveState()) {
            case 1:
                state.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                state.setImageResource(R.drawable.ic_live_living2);
                break;
            case 3:
                state.setImageResource(R.drawable.ic_live_review);
                break;
            default:
                state.setImageDrawable(null);
                break;
        }
        holder.setText(R.id.tv_source_name, live.getLiveUserName());
        holder.setText(R.id.tv_title, live.getTitle());
        // Runs after the texts are set, so that a hidden host and title take no space from the
        // first bind.
        showCoverInfo(holder, live);
        holder.itemView.setOnClickListener(v -> NavigationHelper.openLiveNews(v.getContext(), live));
    }

    /**
     * The list's cover-info setting changed: the host and title are shown or hidden again.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        // Only the visibility step runs here. The cover, badge, texts and click listener stay as
        // the last full bind left them.
        if (data.getNewLiveBean() != null) {
            showCoverInfo(holder, data.getNewLiveBean());
        }
    }

    /**
     * Host and title share one visibility. Both are VISIBLE when the live's cover-info flag is set
     * and both are GONE otherwise, so hidden text takes no layout space.
     */
    public void showCoverInfo(XYBaseViewHolder holder, LiveNewBean live) {
        int visibility = live.isShowLiveCoverInfo() ? View.VISIBLE : View.GONE;
        holder.setVisibility(R.id.tv_source_name, visibility);
        holder.setVisibility(R.id.tv_title, visibility);
    }
}
