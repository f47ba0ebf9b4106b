// Stands in for the audio recorder library's result listener: the finished file or an error.
package recorderlistener;

import java.io.File;

public interface RecordResultCallback {
    void onResult(File result);

    default void onError(String errorMsg) {
    }
}
