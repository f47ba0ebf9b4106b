/*
 * Visibility callbacks for a lazily loaded page, and a back-key hook that declines by default.
 */
package listener;

/**
 * 懒加载页面的可见性回调：第一次可见时加载，之后每次可见 / 不可见各回调一次
 */
public interface LazyLoadListener {

    void onLazyLoadResume();

    void onResumeLoaded();

    void onPauseLoaded();

    /**
     * 返回键：返回 true 表示页面已处理
     */
    default boolean onBackPressed() {
        return false;
    }
}
