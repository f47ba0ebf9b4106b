package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class GetMyPaipaiParams extends BaseParam implements Serializable {
    private String mediaId;
    private int pageNum;
    private int pageSize;

    public GetMyPaipaiParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
