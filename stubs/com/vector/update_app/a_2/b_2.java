// Stands in for the app-update library's renamed UpdateAppManager.Builder: s = activity, u = http manager, y = version url,
// w = theme colour, l = hide the download notification, x = listener for the parsed bean, a = build.
package com.vector.update_app.a_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;

import java.io.File;

public class b_2 {
    private Activity activity;
    private HttpManager httpManager;
    private String url;
    private int themeColor;
    private fd.c_2 beanListener;

    public b_2 s(Activity activity) { this.activity = activity; return this; }
    public b_2 u(HttpManager httpManager) { this.httpManager = httpManager; return this; }
    public b_2 y(String url) { this.url = url; return this; }
    public b_2 w(int color) { themeColor = color; return this; }
    public b_2 l() { return this; }
    public b_2 x(fd.c_2 listener) { beanListener = listener; return this; }

    public b_2 a() {
        return this;
    }

    /** Asks for the version info; a bean marked as an update opens a dialog that downloads and installs the apk. */
    public void b(ed.b_2 callback) {
        if (callback != null) callback.b();
        if (httpManager == null || url == null) return;
        httpManager.asyncGet(url, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean bean) {
                if (beanListener != null) beanListener.a(bean);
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
