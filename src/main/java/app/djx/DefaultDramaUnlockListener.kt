/*
 * Answers every unlock request at once by confirming an ad-method unlock for the requested drama,
 * with lockSet as the second unlock-info value. It then logs the request and forwards it to the
 * delegate. The confirmation is issued before the delegate's unlockFlowStart runs.
 */
package app.djx

import android.util.Log

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class DefaultDramaUnlockListener(
    private val lockSet: Int,
    val delegate: IDJXDramaUnlockListener?,
) : IDJXDramaUnlockListener {

    private val tag = "DefaultDramaUnlockListener"

    override fun showCustomAd(
        drama: DJXDrama,
        adCallback: IDJXDramaUnlockListener.CustomAdCallback,
    ) {
        // Runs only the interface's default behaviour; the delegate is never asked to show a
        // custom ad.
        super.showCustomAd(drama, adCallback)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        code: IDJXDramaUnlockListener.UnlockErrorStatus?,
        params: Map<String, Any>?,
    ) {
        Log.d(tag, "unlockFlowEnd: $drama")

        delegate?.unlockFlowEnd(drama, code, params)
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
        params: Map<String, Any>?,
    ) {
        unlockCallback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id,
                lockSet,
                DJXDramaUnlockMethod.METHOD_AD,
                false
            )
        )
        Log.d(tag, "unlockFlowStart: $drama")

        delegate?.unlockFlowStart(drama, unlockCallback, params)
    }
}
