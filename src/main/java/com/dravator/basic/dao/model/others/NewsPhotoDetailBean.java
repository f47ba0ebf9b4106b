/*
 * Serializable holder of a list of image entries and an int index, both read-only. Each entry in
 * the list is a nested bean holding one URL string.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;
import java.util.List;

public class NewsPhotoDetailBean implements Serializable {
    private List<NewsPhotoDetailBean.ImgListBean> imgList;
    private int index;

    public List<NewsPhotoDetailBean.ImgListBean> getImgList() {
        return imgList;
    }

    public int getIndex() {
        return index;
    }

    /**
     * This is a static nested class, so entries need no outer instance and serialize on their own.
     */
    public static class ImgListBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
