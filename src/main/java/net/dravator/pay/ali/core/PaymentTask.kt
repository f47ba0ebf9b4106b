package net.dravator.pay.ali.core

import callback.ResultCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.dravator.pay.ali.AliPayFactory

/**
 * 支付宝开放平台 - 支付
 */
interface PaymentTask : AliPayFactory {

	/**
	 * 支付API协程版本
	 *
	 * @param orderInfo 支付订单信息
	 * @param withLoading 是否显示loading 展示支付客户端的等待窗
	 *
	 * @return 支付宝支付结果
	 */
	suspend fun payAsync(
		orderInfo: String,
		withLoading: Boolean = true
	): PayResult = suspendCoroutine { continuation ->
		payWithCallback(orderInfo, withLoading) {
			// A continuation may be resumed only once. runCatching absorbs the exception if the
			// callback fires again.
			runCatching { continuation.resume(it) }
		}
	}

	/**
	 * 支付API的回调版本
	 *
	 * @param orderInfo 支付订单信息
	 * @param withLoading 是否显示loading 展示支付客户端的等待窗
	 * @param output 支付回调
	 */
	fun payWithCallback(
		orderInfo: String,
		withLoading: Boolean,
		output: ResultCallback<PayResult>
	)

}
