/*
 * Immutable message wrapping one NewsItemBean. The reference is kept as given, not copied.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReadCountEvent {
    private NewsItemBean itemBean;

    public ReadCountEvent(NewsItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public NewsItemBean getItemBean() {
        return itemBean;
    }
}
