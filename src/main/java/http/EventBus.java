package http;

/**
 * Receives the outcome of a RequestClient request.
 */
public abstract class EventBus {

    public abstract void onSuccess();

    public abstract void onFailure();
}
