// Stands in for the app-update library's UpdateAppBean (m, still under its renamed name: keep the progress notification off).
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    private boolean update;
    private boolean constraint;
    private String newVersion;
    private String title;
    private String updateLog;
    private String apkFileUrl;
    private boolean hideNotification;

    public void setUpdate(boolean update) { this.update = update; }
    public void setConstraint(boolean constraint) { this.constraint = constraint; }
    public void setNewVersion(String newVersion) { this.newVersion = newVersion; }
    public void setUpdateDefDialogTitle(String title) { this.title = title; }
    public void setUpdateLog(String updateLog) { this.updateLog = updateLog; }
    public void setApkFileUrl(String apkFileUrl) { this.apkFileUrl = apkFileUrl; }
    public void m() { hideNotification = true; }

    public boolean isUpdate() { return update; }
    public boolean isConstraint() { return constraint; }
    public String getUpdateDefDialogTitle() { return title == null ? "" : title; }
    public String getUpdateLog() { return updateLog == null ? "" : updateLog; }
    public String getApkFileUrl() { return apkFileUrl == null ? "" : apkFileUrl; }
}
