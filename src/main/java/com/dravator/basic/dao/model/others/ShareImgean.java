/*
 * Holds a picture string, its suffix, and an int way; way is 0 when not filled.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class ShareImgean implements Serializable {
    private String pic;
    private String suffix;
    private int way;

    public String getPic() {
        return pic;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getWay() {
        return way;
    }
}
