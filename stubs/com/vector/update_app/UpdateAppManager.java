// Stands in for the app-update library's UpdateAppManager and its Builder: setActivity, setHttpManager, setUpdateUrl,
// setThemeColor, l = hide the download notification (still renamed), setUpdateDialogFragmentListener (here handed each parsed
// bean), build; checkNewApp.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;

public class UpdateAppManager {
    private Activity activity;
    private HttpManager httpManager;
    private String url;
    private int themeColor;
    private IUpdateDialogFragmentListener dialogFragmentListener;

    private UpdateAppManager() {
    }

    public static class Builder {
        private final UpdateAppManager manager = new UpdateAppManager();

        public Builder setActivity(Activity activity) { manager.activity = activity; return this; }
        public Builder setHttpManager(HttpManager httpManager) { manager.httpManager = httpManager; return this; }
        public Builder setUpdateUrl(String url) { manager.url = url; return this; }
        public Builder setThemeColor(int color) { manager.themeColor = color; return this; }
        public Builder l() { return this; }
        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) { manager.dialogFragmentListener = listener; return this; }

        public UpdateAppManager build() {
            return manager;
        }
    }

    /** Asks for the version info; a bean marked as an update opens a dialog that downloads and installs the apk. */
    public void checkNewApp(UpdateCallback callback) {
        if (callback != null) callback.onBefore();
        // This stub calls only onBefore on the callback. The library's UpdateCallback is also
        // given the outcome (onAfter, then the new-app or no-new-app call), which never happens
        // here, even when the check fails.
        if (httpManager == null || url == null) return;
        httpManager.asyncGet(url, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean bean) {
                if (dialogFragmentListener != null) dialogFragmentListener.onUpdateNotifyDialogCancel(bean);
                if (bean.isUpdate()) show(bean);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void show(UpdateAppBean bean) {
        if (activity == null || activity.isFinishing()) return;
        UpdateDialogFragment.isShow = true;
        // A plain AlertDialog stands in for the library's update dialog fragment. The theme color
        // is never applied.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(bean.getUpdateDefDialogTitle())
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton(android.R.string.ok, (d, w) -> download(bean));
        if (!bean.isConstraint()) dialog.setNegativeButton(android.R.string.cancel, null);
        dialog.show();
    }

    private void download(UpdateAppBean bean) {
        String apk = bean.getApkFileUrl();
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        httpManager.download(apk, dir.getAbsolutePath(), "update.apk", new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onResponse(File file) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(install);
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
