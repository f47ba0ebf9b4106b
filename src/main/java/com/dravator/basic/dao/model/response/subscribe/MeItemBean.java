package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.io.Serializable;

public class MeItemBean implements Serializable {
    private ChannelBean channelBean;
    private int item_pic;
    private String item_txt;
    private boolean showRedDot;
    private int ic_message_center;
    private String string;

    public MeItemBean() {
    }

    public MeItemBean(int ic_message_center, String string) {
        this.ic_message_center = ic_message_center;
        this.string = string;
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
}
