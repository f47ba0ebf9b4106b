/*
 * PaymentTask that answers every order at once with PayResult(null), so the inherited payAsync
 * returns immediately without calling any SDK.
 */
package net.dravator.pay.ali.core

import callback.ResultCallback

/**
 * 空操作版本的实现类
 */
internal object NoOpPayer : PaymentTask {

	private const val STUB_CODE = "0"

	@JvmField
	var enabled: Boolean = true

	override fun payWithCallback(
		orderInfo: String,
		withLoading: Boolean,
		output: ResultCallback<PayResult>
	) {
		output.invoke(PayResult(null))
	}

}
