package presenter;

/**
 * The presenter of an SDK page, released when the page is destroyed.
 */
public interface BasePresenter2 {
    void onDestroy();
}
