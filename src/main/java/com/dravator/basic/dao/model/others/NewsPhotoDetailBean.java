package com.dravator.basic.dao.model.others;

import java.io.Serializable;
import java.util.List;

public class NewsPhotoDetailBean implements Serializable {
    private List<?> imgList;
    private int index;

    public List<?> getImgList() {
        return imgList;
    }

    public int getIndex() {
        return index;
    }
}
