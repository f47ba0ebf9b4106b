/*
 * Serializable list entry tagged by an int itemType. It holds either a ChannelBean label or a
 * title string, depending on which constructor was used.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.io.Serializable;

public class LabelSelectionItem implements Serializable {
    private int itemType;
    private ChannelBean label;
    private String title;

    public LabelSelectionItem() {
    }

    /**
     * Leaves title null.
     */
    public LabelSelectionItem(int itemType, ChannelBean label) {
        this.itemType = itemType;
        this.label = label;
    }

    /**
     * Leaves label null.
     */
    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Only itemType can change after construction; label and title stay as the constructor set
     * them.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ChannelBean getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
}
