/*
 * Binds one clip cell from a NewsItemBean, reading most fields from its MediaBean and falling back
 * when that is missing. A full bind sets the cover, title, praise count and edit button, then the
 * select mark. A payload bind refreshes only the select mark, so changes to the selection or to
 * the managing mode update cells without reloading the cover. The mark's visibility follows the
 * adapter's select flag, and its image follows whether the media id is in the adapter's tag list.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaNewsListAdapter;

import java.util.List;

/**
 * A clip in the two-column clip grid: cover, title and praises; in the user's own list (type
 * 209) the review-state button, and while managing the select mark.
 */
public class PaiHolder extends BaseChannelHolder<MediaNewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public PaiHolder(MediaNewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, NewsItemBean data, int position) {
        MediaBean media = data.getMediaBean();
        String cover = media == null ? null : media.getCoverImg_s();
        holder.setImgView(R.id.iv_cover, cover, R.drawable.vc_default_image_3_4);
        // Example: if the media is null or its title is empty, the news item's own title is shown;
        // otherwise the media title is shown.
        holder.setText(R.id.tv_title, media == null || TextUtils.isEmpty(media.getTitle()) ? data.getTitle() : media.getTitle());
        // A missing media shows 0 praises rather than leaving the old count.
        int praises = media == null ? 0 : media.getPraiseCount();
        holder.setText(R.id.tv_praise_count, String.valueOf(praises));
        // The edit button shows only when the adapter type is exactly 209; for every other type it
        // is hidden.
        holder.setVisibility(R.id.iv_pai_edit, adapter.adapterType == 209);
        bindSelect(holder, media);
    }

    @Override
    public void bindDataPayloads(@NonNull XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        bindSelect(holder, data.getMediaBean());
    }

    private void bindSelect(XYBaseViewHolder holder, MediaBean media) {
        ImageView select = holder.getImageView(R.id.iv_pai_select);
        holder.setVisibility(R.id.iv_pai_select, adapter.isSelectEnabled());
        // With no media the mark always shows as unselected.
        boolean selected = media != null && adapter.getTagList().contains(media.getId());
        select.setImageResource(selected ? R.drawable.live_report_checked : R.drawable.bg_window_unselect);
    }
}
