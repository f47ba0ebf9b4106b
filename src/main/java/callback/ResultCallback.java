package callback;

/**
 * The result of one task: start, the result (also given by invoke), error, completion.
 */
public interface ResultCallback<T> {
    void onResult(T result);

    default void onStart() {
    }

    default void onError(Throwable e) {
    }

    default void onComplete() {
    }

    default void invoke(T result) {
        onResult(result);
    }
}
