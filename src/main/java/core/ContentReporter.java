/*
 * Sends a fire-and-forget view report for a content id on an io thread. A null or empty id sends
 * nothing, and a null type goes as an empty string. A failed request is only printed to the stack
 * trace, and nothing is returned to the caller.
 */
package core;

import com.dravator.basic.common.http.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import api.NewsApiService;
import io.reactivex.schedulers.Schedulers;

/** Tells the server a content was opened, so its read count grows. */
public class ContentReporter {

    public static void report(String id, String contentType) {
        if (id == null || id.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("contentType", contentType == null ? "" : contentType);
        RetrofitManager.getInstance().create(NewsApiService.class).reportContentView(params)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> { }, Throwable::printStackTrace);
    }
}
