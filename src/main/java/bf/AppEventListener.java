package bf;

/**
 * A listener of the app's own events, registered with AppEventManager.
 */
public interface AppEventListener {
}
