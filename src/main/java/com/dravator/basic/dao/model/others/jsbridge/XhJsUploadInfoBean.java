/*
 * Describes one upload: file path, original name, a finish flag and a status string. Only the path
 * and name have setters. Finish stays false and status stays null unless filled by direct field
 * access.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUploadInfoBean implements Serializable {
    private String filePath;
    private String originName;
    private boolean finish;
    private String status;

    public XhJsUploadInfoBean() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getOriginName() {
        return originName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isFinish() {
        return finish;
    }
}
