/*
 * Pairs a computation with the ResultCallback that DataLoader notifies; subclasses implement call,
 * which DataLoader runs on a background thread.
 */
package task;

import callback.ResultCallback;

public abstract class DataTask<TRet> implements DataCallable {
    private ResultCallback<TRet> mCallBack;

    public DataTask(ResultCallback<TRet> callBack) {
        mCallBack = callBack;
    }

    @Override
    public abstract Object call();

    public ResultCallback<TRet> getCallback() {
        return mCallBack;
    }
}
