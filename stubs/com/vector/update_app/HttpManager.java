// Stands in for the app-update library's HttpManager: h = get the version info, o = download the apk.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {
    /** Version-check answer: a = the parsed bean. */
    interface a_2 {
        void a(UpdateAppBean bean);

        void onError(String error);
    }

    /** Download progress: c = started, a = progress (fraction, total bytes), b = done with the file. */
    interface b_2 {
        void c();

        void a(float progress, long total);

        void b(File file);

        void onError(String error);
    }

    void h(String url, a_2 callBack);

    void o(String url, String path, String fileName, b_2 callBack);
}
