/*
 * Wraps an optional drama listener. Most callbacks run the base implementation, log the event and
 * then pass it on to the delegate. Several callbacks also convert their params map to string
 * values and hand it to an AppStatisticUtils tracking method. Two pieces of shared state link the
 * callbacks. onDJXPageChange records the position that onDJXRequestSuccess uses to pick its params
 * entry. onDJXRequestSuccess and onDJXVideoContinue stamp the time from which onDJXVideoPause
 * measures stay_duration. What gets tracked therefore depends on the order in which the caller
 * fires these events.
 */
package app.djx

import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.dravator.basic.common.utils.AppStatisticUtils

class DefaultDramaListener(private val delegate: IDJXDramaListener?) : IDJXDramaListener() {

    private val tag = "DefaultDramaListener"

    /**
     * Holds the position from the latest onDJXPageChange. It starts at 0, so before any page
     * change the first entry of a success list is chosen.
     */
    private var currentPage = 0
    /**
     * Holds the wall-clock millis of the last request success or video continue. A value of 0
     * means neither has happened yet, and onDJXVideoPause reads that as a zero stay.
     */
    private var lastActiveTime = 0L
    /**
     * Keeps a reference to the same map the latest onDJXVideoPlay received, not a copy of it.
     */
    private var lastPlayParams: MutableMap<String, Any>? = null

    override fun createCustomView(
        container: ViewGroup?,
        params: MutableMap<String, Any>?,
    ): View? {
        Log.d(tag, "createCustomView: $params")

        // The delegate's view takes precedence. The base view is built only when there is no
        // delegate or the delegate returns null.
        return delegate?.createCustomView(container, params) ?: super.createCustomView(
            container,
            params
        )
    }

    override fun onDJXClose() {
        super.onDJXClose()
        Log.d(tag, "onDJXClose: ")

        delegate?.onDJXClose()
    }

    override fun onDJXPageChange(pos: Int, params: MutableMap<String, Any>?) {
        super.onDJXPageChange(pos, params)
        Log.d(tag, "onDJXPageChange: $pos, $params")

        // Recorded before forwarding, so the next onDJXRequestSuccess selects its params by this
        // position.
        currentPage = pos

        delegate?.onDJXPageChange(pos, params)
    }

    override fun onDJXRequestFail(code: Int, msg: String?, params: MutableMap<String, Any>?) {
        super.onDJXRequestFail(code, msg, params)
        Log.d(tag, "onDJXRequestFail: $code, $msg, $params")

        delegate?.onDJXRequestFail(code, msg, params)
    }

    override fun onDJXRequestStart(params: MutableMap<String, Any>?) {
        super.onDJXRequestStart(params)
        Log.d(tag, "onDJXRequestStart: $params")

        delegate?.onDJXRequestStart(params)
    }

    override fun onDJXRequestSuccess(paramsList: MutableList<MutableMap<String, Any>>?) {
        super.onDJXRequestSuccess(paramsList)
        // Restarts the clock that onDJXVideoPause measures stay_duration from.
        lastActiveTime = System.currentTimeMillis()
        // Picks the entry for the last page position; a null list or a position past its end gives
        // null params.
        val params = paramsList?.getOrNull(currentPage)
        // Each value is turned into a string with toString, and a null params map is passed on as
        // null.
        AppStatisticUtils.getInstance().trackWidget(params?.mapValues {
            it.value?.toString()
        } as HashMap<String, String>?)
        Log.d(tag, "onDJXRequestSuccess: $paramsList")
        Log.d(tag, "onDJXRequestSuccess: $params")

        delegate?.onDJXRequestSuccess(paramsList)
    }

    override fun onDJXSeekTo(pos: Int, current: Long) {
        super.onDJXSeekTo(pos, current)
        Log.d(tag, "onDJXSeekTo: $pos, $current")

        delegate?.onDJXSeekTo(pos, current)
    }

    override fun onDJXVideoCompletion(params: MutableMap<String, Any>?) {
        super.onDJXVideoCompletion(params)
        Log.d(tag, "onDJXVideoCompletion: $params")

        AppStatisticUtils.getInstance().trackEvent(params?.mapValues {
            it.value?.toString()
        } as HashMap<String, String>?)
        // A params map that is null, or that lacks both keys, makes both sides null and so takes
        // this branch. Values are compared with equals, so Int 10 matches Int 10 but does not
        // match the string "10".
        if (params?.get("index") == params?.get("total")) {
            AppStatisticUtils.getInstance().trackShareResult(params?.mapValues {
                it.value?.toString()
            } as HashMap<String, String>?)
        }
        delegate?.onDJXVideoCompletion(params)
    }

    override fun onDJXVideoContinue(params: MutableMap<String, Any>?) {
        super.onDJXVideoContinue(params)
        lastActiveTime = System.currentTimeMillis()
        Log.d(tag, "onDJXVideoContinue: $params")

        delegate?.onDJXVideoContinue(params)
    }

    override fun onDJXVideoOver(params: MutableMap<String, Any>?) {
        super.onDJXVideoOver(params)
        Log.d(tag, "onDJXVideoOver: $params")

        delegate?.onDJXVideoOver(params)
    }

    override fun onDJXVideoPause(params: MutableMap<String, Any>?) {
        super.onDJXVideoPause(params)
        // Writes the key into the caller's own map before tracking and forwarding, so the delegate
        // also sees it. For example, activity at 1,000 ms and a pause at 4,500 ms give 3,500. The
        // stamp is not reset here, so a second pause with no success or continue in between
        // measures from the same start.
        params?.put(
            "stay_duration",
            if (lastActiveTime > 0) System.currentTimeMillis() - lastActiveTime else 0L
        )
        AppStatisticUtils.getInstance().trackSettings(params?.mapValues {
            it.value?.toString()
        } as HashMap<String, String>?)
        Log.d(tag, "onDJXVideoPause: $params")

        delegate?.onDJXVideoPause(params)
    }

    override fun onDJXVideoPlay(params: MutableMap<String, Any>?) {
        super.onDJXVideoPlay(params)
        Log.d(tag, "onDJXVideoPlay: $params")
        lastPlayParams = params
        AppStatisticUtils.getInstance().trackAd(params?.mapValues {
            it.value?.toString()
        } as HashMap<String, String>?)
        delegate?.onDJXVideoPlay(params)
    }

    override fun onDramaGalleryClick(params: MutableMap<String, Any>?) {
        super.onDramaGalleryClick(params)
        Log.d(tag, "onDramaGalleryClick: $params")

        delegate?.onDramaGalleryClick(params)
    }

    override fun onDramaGalleryShow(params: MutableMap<String, Any>?) {
        super.onDramaGalleryShow(params)
        Log.d(tag, "onDramaGalleryShow: $params")

        delegate?.onDramaGalleryShow(params)
    }

    override fun onDramaSwitch(params: MutableMap<String, Any>?) {
        super.onDramaSwitch(params)
        Log.d(tag, "onDramaSwitch: $params")

        delegate?.onDramaSwitch(params)
    }

    /**
     * Unlike the other callbacks, this one is not logged; only the base handler and the delegate
     * run.
     */
    override fun onDurationChange(current: Long) {
        super.onDurationChange(current)

        delegate?.onDurationChange(current)
    }

    override fun onRewardDialogShow(params: MutableMap<String, Any>?) {
        super.onRewardDialogShow(params)
        Log.d(tag, "onRewardDialogShow: $params")
        AppStatisticUtils.getInstance().trackFavorite(params?.mapValues {
            it.value?.toString()
        } as HashMap<String, String>?)
        delegate?.onRewardDialogShow(params)
    }


    override fun onUnlockDialogAction(action: String?, params: MutableMap<String, Any>?) {
        super.onUnlockDialogAction(action, params)
        Log.d(tag, "onUnlockDialogAction: $action, $params")
        // Only the cancel action is tracked. The literal is placed on the left, so a null action
        // just fails the comparison.
        if ("unlock_action_cancel" == action) {
            AppStatisticUtils.getInstance().trackPlayback(params?.mapValues {
                it.value?.toString()
            } as HashMap<String, String>?)
        }

        delegate?.onUnlockDialogAction(action, params)
    }
}
