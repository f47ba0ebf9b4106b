/*
 * Searches an activity's support fragment tree for a page that takes the back key, depth first and
 * starting with the fragment added last. For each fragment it asks that fragment's children before
 * the fragment itself, and it stops at the first BackPressHandler whose onBackPressed returns
 * true. A plain Activity gets false, so its caller keeps the default back action.
 */
package support;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import backpress.BackPressHandler;

/**
 * Offers the back key to the visible pages of an activity, innermost first.
 */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    /**
     * @return true when a visible page used the back key
     */
    public static boolean consume(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        return consume(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private static boolean consume(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // A fragment that is null, not added, not resumed or hidden is passed over along with
            // all its children.
            if (fragment == null || !fragment.isAdded() || !fragment.isResumed() || fragment.isHidden()) {
                continue;
            }
            // For fragments [A, B] the order is B's children, then B, then A's children, then A.
            if (consume(fragment.getChildFragmentManager())) {
                return true;
            }
            if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
