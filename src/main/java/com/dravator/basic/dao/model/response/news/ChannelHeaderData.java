package com.dravator.basic.dao.model.response.news;

/**
 * A header row of a channel list: the row type and the data it shows (a list of news items, of
 * channels, of top-news channels, or a ChannelHeaderTop9Data), read back by the holder of that type.
 * A list holds one row of a type: rows are equal by type, so a new row of a type updates the old one.
 */
public class ChannelHeaderData {
    private int type;
    private Object itemData;

    public ChannelHeaderData(int type, Object itemData) {
        this.type = type;
        this.itemData = itemData;
    }

    public int getType() {
        return type;
    }

    public Object getItemData() {
        return itemData;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChannelHeaderData && ((ChannelHeaderData) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
