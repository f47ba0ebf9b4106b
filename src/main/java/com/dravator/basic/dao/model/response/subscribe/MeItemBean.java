/*
 * One entry of a list: an int picture value, a text, an optional ChannelBean and a red-dot flag
 * that is the only mutable field.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.io.Serializable;

public class MeItemBean implements Serializable {
    private ChannelBean channelBean;
    private int item_pic;
    private String item_txt;
    private boolean showRedDot;

    public MeItemBean() {
    }

    /**
     * Leaves channelBean null and showRedDot false; channelBean has no setter, so this path never
     * fills it.
     */
    public MeItemBean(int item_pic, String item_txt) {
        this.item_pic = item_pic;
        this.item_txt = item_txt;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public int getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }
}
