// Stands in for the app-update library's HttpManager: asyncGet = get the version info, download = download the apk.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {
    /** Version-check answer: onResponse = the parsed bean. */
    interface Callback {
        void onResponse(UpdateAppBean bean);

        void onError(String error);
    }

    /** Download progress: onBefore = started, onProgress = progress (fraction, total bytes), onResponse = done with the file. */
    interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }

    void asyncGet(String url, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callBack);
}
