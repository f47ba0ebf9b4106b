package bridge;

/**
 * A native handler that a web page calls by name through the web view's bridge.
 */
public interface BridgeHandler {
    void handle(String parameter, ResponseCallback callback);
}
