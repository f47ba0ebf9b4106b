package bridge;

/**
 * Sends a handler's answer back to the page's callback of that call.
 */
public interface ResponseCallback {
    void respond(String data);
}
