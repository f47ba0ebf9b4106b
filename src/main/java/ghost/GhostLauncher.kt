/*
 * Starts an activity for a result by way of a headless fragment, so the result comes back to a
 * lambda. Each launch raises the shared request counter, tags the intent with a boolean extra, and
 * hands the intent, options and a wrapped callback to a new fragment. It then adds that fragment
 * with no view. The wrapper runs the caller's callback and then removes the fragment again.
 */
package ghost

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.common.ghost.GhostFragment

object GhostLauncher {
    // Wraps back to 1 before reaching Int.MAX_VALUE.
    var requestCounter = 0
        set(value) {
            // Example: from Int.MAX_VALUE - 1, the next increment yields Int.MAX_VALUE and stores
            // 1, so request codes stay positive and start over.
            field = if (value >= Int.MAX_VALUE) 1 else value
        }


    fun launchFromActivity(
            starter: Activity?,
            intent: Intent,
            options: ActivityOptionsCompat?,
            callback: (code: Int, result: Intent?) -> Unit
    ) {
        // A null starter launches nothing, and the callback never runs.
        if (starter == null) {
            return
        }
        val fragmentManager = starter.fragmentManager
        val ghostFragment = GhostResultFragment()

        intent.putExtra("GHOST_REQUEST_FLAG", true)
        requestCounter = requestCounter + 1
        // Launch arguments are set before the add is committed, because the fragment reads them
        // when it attaches.
        ghostFragment.prepare(requestCounter, intent, options, callback = { code, result ->
            callback(code, result)
            fragmentManager.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        })
        fragmentManager.beginTransaction().add(ghostFragment, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
    }

    fun launchFromFragmentActivity(
            starter: FragmentActivity?,
            intent: Intent,
            options: ActivityOptionsCompat?,
            callback: (code: Int, result: Intent?) -> Unit
    ) {
        if (starter == null) {
            return
        }
        val fragmentManager = starter.supportFragmentManager
        val ghostFragment = GhostFragment()
        intent.putExtra("GHOST_REQUEST_FLAG", true)
        requestCounter = requestCounter + 1
        ghostFragment.setLaunchArgs(
                requestCounter,
                intent,
                options,
                { code, result ->
                    callback(code, result)
                    fragmentManager.beginTransaction().remove(ghostFragment)
                            .commitAllowingStateLoss()
                })
        fragmentManager.beginTransaction().add(ghostFragment, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
    }
}
