package listener;

/** A page that loads when first shown: shown the first time, shown again, hidden. */
public interface LazyLoadListener {

    void onLazyLoadResume();

    void onResumeLoaded();

    void onPauseLoaded();
}
