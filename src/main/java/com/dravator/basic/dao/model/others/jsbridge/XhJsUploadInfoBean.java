package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUploadInfoBean implements Serializable {
    private String filePath;
    private String originName;
    private boolean finish;

    public XhJsUploadInfoBean() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getOriginName() {
        return originName;
    }

    public boolean isFinish() {
        return finish;
    }
}
