package qj;

/**
 * A list page whose presenter reports to it.
 */
public interface PresenterCallback {
}
