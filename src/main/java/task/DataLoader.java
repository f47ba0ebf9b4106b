/*
 * Runs DataTask objects on background threads with RxJava and reports each outcome through the
 * task's ResultCallback on the Android main thread. execute wraps a task in an Observable driven
 * by runTask, subscribes on a new thread per task and observes on the main thread. Every live
 * subscription is tracked in one CompositeDisposable, so cancel can drop all of them. Unless
 * cancel intervenes, each callback sees onStart, then either onResult followed by onComplete, or a
 * single onError.
 */
package task;

import callback.ResultCallback;

import com.dravator.basic.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;

public class DataLoader<TRet> {
    /**
     * Created lazily by execute; finished subscriptions are removed with delete, which drops them
     * from the set without disposing them.
     */
    public CompositeDisposable disposable;

    public static CompositeDisposable getDisposable(DataLoader loader) {
        return loader.disposable;
    }

    /**
     * clear disposes every tracked subscription so their callbacks get no further events, and the
     * composite stays usable for later execute calls.
     */
    public void cancel() {
        if (disposable != null) {
            disposable.clear();
        }
    }

    /**
     * A null or empty task list does nothing; otherwise each task starts independently, so results
     * may arrive in any order.
     */
    public void submitAll(TaskList<TRet> taskList) {
        if (taskList != null)
            if (taskList.getTasks().size() != 0)
                executeTasks(taskList);
    }

    public final void executeTasks(TaskList<TRet> taskList) {
        Collection<DataTask<TRet>> tasks = taskList.getTasks();
        for (DataTask<TRet> task : tasks) {
            execute(task);
        }
    }

    public final void execute(final DataTask<TRet> task) {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        Observable.<TRet>create(emitter -> runTask(task, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<TRet>() {
                    public ResultCallback callback = task.getCallback();
                    public io.reactivex.disposables.Disposable subscription;
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // onSubscribe runs during subscribe on the thread calling execute, so
                        // onStart fires there before the task body is scheduled.
                        DataLoader.getDisposable(DataLoader.this).add(d);
                        subscription = d;
                        callback.onStart();
                    }
                    @Override
                    public void onNext(TRet tRet) {
                        callback.onResult(tRet);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Removes only the finished subscription from the composite, so it does
                        // not grow with completed tasks.
                        DataLoader.getDisposable(DataLoader.this).delete(subscription);
                        callback.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        DataLoader.getDisposable(DataLoader.this).delete(subscription);
                        callback.onComplete();
                    }
                });
    }

    /**
     * A null result is reported as an error, so onResult never receives null. A thrown exception
     * is passed on as its cause when it has one, otherwise as the exception itself.
     */
    public static void runTask(DataTask task, ObservableEmitter emitter) throws Exception{
        try {
            Object ret;
            ret = task.call();
            if (ret == null){
                LogUtils.debug("return null by DataManager request");
                emitter.onError(new Throwable("数据加载失败"));
            } else {
                emitter.onNext(ret);
                emitter.onComplete();
            }
        } catch (Exception e){
            emitter.onError(e.getCause() != null ? e.getCause() : e);
        }
    }

    /**
     * Holds tasks in a synchronized list so addTask may be called from several threads.
     */
    public static class TaskList<TRet> {

        public Collection<DataTask<TRet>> tasks = Collections.synchronizedList(new ArrayList<DataTask<TRet>>());

        public void addTask(DataTask<TRet> task) {
            tasks.add(task);
        }

        public Collection<DataTask<TRet>> getTasks() {
            return tasks;
        }
    }
}
