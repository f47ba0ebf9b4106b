package paytask

import android.app.Activity
import net.dravator.pay.ali.core.NoOpPayer
import net.dravator.pay.ali.core.PaymentTask

/**
 * Makes the payment task the pay service set up at init; without it the channel is not
 * available and a no-op task answers.
 */
object PayTaskProvider {

    private var factory: ((Activity?) -> PaymentTask)? = null

    fun setFactory(factory: (Activity?) -> PaymentTask) {
        this.factory = factory
    }

    fun isAvailable(): Boolean = factory != null

    fun createPayTask(activity: Activity): PaymentTask = factory?.invoke(activity) ?: NoOpPayer
}
