/*
 * Read-only holder of one PopDataBean, the same shape as FloatEvent.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

public class PopEvent {
    private PopDataBean bean;

    public PopDataBean getBean() {
        return bean;
    }
}
