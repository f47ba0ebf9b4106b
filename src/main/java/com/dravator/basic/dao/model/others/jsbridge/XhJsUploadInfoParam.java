package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUploadInfoParam implements Serializable {
    private String mapNotNull;
    private int chunkSize;
    private String chunks;
    private String extendParam;
    private String md5;
    private String name;

    public XhJsUploadInfoParam() {
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setChunks(String chunks) {
        this.chunks = chunks;
    }

    public void setExtendParam(String extendParam) {
        this.extendParam = extendParam;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }
}
