/*
 * Static entry points that pass the availability check and pay task creation on to
 * PayTaskProvider.
 */
package net.dravator.pay.ali

import android.app.Activity
import net.dravator.pay.ali.core.PaymentTask
import paytask.PayTaskProvider

interface AliPayFactory {

	companion object {
		fun isAvailable(): Boolean = PayTaskProvider.isAvailable()

		@JvmStatic
		fun createPayTask2(activity: Activity): PaymentTask = PayTaskProvider.createPayTask(activity)
	}

}
