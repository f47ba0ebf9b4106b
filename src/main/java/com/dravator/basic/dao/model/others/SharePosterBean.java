/*
 * Wraps a ShareInfo with a path and a size flag as one item of a multi-type list. The list adapter
 * picks a layout per item from getItemType.
 */
package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class SharePosterBean implements Serializable, MultiItemEntity {
    private int itemType;
    private String path;
    private ShareInfo shareInfo;
    private boolean big;

    /**
     * Required by MultiItemEntity; it is 0 unless the field is filled directly.
     */
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public boolean isBig() {
        return big;
    }
}
