// Stands in for the app-update library's UpdateAppBean (renamed setters: z = update, t = constraint, w = new version,
// B = dialog title, A = update log, s = apk url; m = keep the progress notification off).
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

    public void z(boolean update) { this.update = update; }
    public void t(boolean constraint) { this.constraint = constraint; }
    public void w(String newVersion) { this.newVersion = newVersion; }
    public void B(String title) { this.title = title; }
    public void A(String updateLog) { this.updateLog = updateLog; }
    public void s(String apkFileUrl) { this.apkFileUrl = apkFileUrl; }
    public void m() { hideNotification = true; }

    public boolean isUpdate() { return update; }
    public boolean isConstraint() { return constraint; }
    public String getTitle() { return title == null ? "" : title; }
    public String getUpdateLog() { return updateLog == null ? "" : updateLog; }
    public String getApkFileUrl() { return apkFileUrl == null ? "" : apkFileUrl; }
}
