/*
 * Checks whether a URL answers over HTTP with a HEAD request. checkUrlAvailable does this as a
 * blocking call; checkUrlAsync runs the same probe on the IO scheduler and reports the result on
 * the main thread.
 */
package app.filepicker;

import com.dravator.basic.common.http.ServerSetting;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UrlChecker {

    /**
     * This is a blocking network call, so it must run off the main thread. Any exception,
     * including timeouts and malformed URLs, yields false.
     */
    public static Boolean checkUrlAvailable(String httpUrl) {
        Boolean state;
        try {
            // The URL goes through ServerSetting.rewrite before it is opened, and the rewritten
            // address is the one probed.
            URL url = new URL(ServerSetting.rewrite(httpUrl));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            // 设置连接网络的超时时间
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestMethod("HEAD");

            try {
                connection.connect();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            int responseCode = connection.getResponseCode();

            // Codes 100 to 399 count as available. For example, 200 or an unfollowed 302 gives
            // true, and 404 or 500 gives false.
            if (responseCode >= 100 && responseCode < 400) {
                state = true;
            } else {
                state = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return state;
    }

    public interface UrlCheckCallback {
        void onResult(boolean available);
    }

    public static void checkUrlAsync(String url, UrlCheckCallback callback) {
        // Observable.just rejects a null url at once. The Disposable is not kept, so the callback
        // runs whenever the probe finishes, with false on error.
        Observable.just(url)
                .map(UrlChecker::checkUrlAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean available) {
                        callback.onResult(available);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(false);
                    }

                    @Override
                    public void onComplete() {
                        // Do nothing
                    }
                });
    }


}
