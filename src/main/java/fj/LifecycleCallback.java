package fj;

/**
 * A page's say in its host's back press: true when the page handled it.
 */
public interface LifecycleCallback {
    boolean onBackPressed();
}
