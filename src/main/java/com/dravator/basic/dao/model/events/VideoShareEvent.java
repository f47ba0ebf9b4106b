/*
 * Read-only holder of one NewsItemBean, exposed through getBean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VideoShareEvent {
    private NewsItemBean bean;

    public NewsItemBean getBean() {
        return bean;
    }
}
