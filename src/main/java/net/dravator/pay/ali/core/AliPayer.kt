/*
 * Runs the Alipay SDK's payV2 on the IO dispatcher and wraps its raw result in PayResult, in both
 * a suspending form and a callback form. The callback form launches in the activity's
 * lifecycleScope when the activity is a LifecycleOwner; otherwise it uses a main-thread scope with
 * a SupervisorJob.
 */
package net.dravator.pay.ali.core

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.SupervisorJob
import callback.ResultCallback
import com.alipay.sdk.app.PayTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 支付实现类
 */
internal class AliPayer(
	private val activity: Activity
) : PaymentTask {

	private val scope by lazy {
		if (activity is LifecycleOwner)
			activity.lifecycleScope
		else
			CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
	}

	private val payTask by lazy { PayTask(activity) }

	/**
	 * Reading version here forces the lazy payTask, so PayTask is created as soon as AliPayer is
	 * constructed.
	 */
	private val sdkVersion: String = payTask.version

	override suspend fun payAsync(
		orderInfo: String,
		withLoading: Boolean
	): PayResult {
		val result = withContext(Dispatchers.IO) {
			payTask.payV2(orderInfo, withLoading)
		}
		return PayResult(result)
	}

	override fun payWithCallback(
		orderInfo: String,
		withLoading: Boolean,
		output: ResultCallback<PayResult>
	) {
		scope.launch {
			val result = withContext(Dispatchers.IO) {
				payTask.payV2(orderInfo, withLoading)
			}
			// 返回
			output.invoke(PayResult(result))
		}.invokeOnCompletion {
			// If the launched job is cancelled, for example when the lifecycle scope ends, the
			// caller still gets one callback, carrying PayResult(null).
			if (it is CancellationException) {
				output.invoke(PayResult(null))
			}
		}
	}

}
