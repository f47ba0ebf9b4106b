package observer;

import com.dravator.basic.common.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer of one request: the result goes to onNext; subscribing, completion and errors need
 * no handling unless a caller overrides them (errors are logged).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("request failed: " + e);
    }

    @Override
    public void onComplete() {
    }
}
