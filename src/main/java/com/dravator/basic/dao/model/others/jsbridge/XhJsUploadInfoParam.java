/*
 * Holds the request fields for a chunked upload: chunk size, chunk count, a checksum string, a
 * name and an extra parameter. Because it extends BaseParam, getMap sends each field, plus userId,
 * as text under its own name. For example, chunks 3 becomes "3", and a null md5 becomes an empty
 * string.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import com.dravator.basic.dao.model.params.BaseParam;

public class XhJsUploadInfoParam extends BaseParam {
    /**
     * An int, so a value never set is sent as "0", not left out.
     */
    private int chunkSize;
    private int chunks;
    private String extendParam;
    private String md5;
    private String name;

    public XhJsUploadInfoParam() {
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public int getChunks() {
        return chunks;
    }

    public void setChunks(int chunks) {
        this.chunks = chunks;
    }

    public String getExtendParam() {
        return extendParam;
    }

    public void setExtendParam(String extendParam) {
        this.extendParam = extendParam;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
