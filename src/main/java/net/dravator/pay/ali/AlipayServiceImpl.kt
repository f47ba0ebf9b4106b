/*
 * Route-registered payment service. init installs a PayTaskProvider factory that builds an
 * AliPayer from the activity it is given. payOrder checks availability, creates a task through
 * that provider and suspends until the payment result arrives.
 */
package net.dravator.pay.ali

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.PayAliService
import net.dravator.pay.ali.core.AliPayer
import paytask.PayTaskProvider

@Route(path = "/payali/PayAliService")
class AlipayServiceImpl : PayAliService {
	override fun init(context: Context) {
		PayTaskProvider.setFactory {
			AliPayer(it!!)
		}
	}

	override suspend fun payOrder(activity: Activity, orderInfo: String): Any {
		val factory = AliPayFactory
		return if (factory.isAvailable()) {
			val auth = factory.createPayTask2(activity)
			val result = auth.payAsync(orderInfo)
			// Status "6001" and a null status become fixed messages; any other status, success or
			// failure, returns the PayResult itself.
			when (result.resultStatus) {
				"6001" -> "支付已取消"
				null -> "请求支付失败"
				else -> result
			}
		} else {
			"未接入支付宝支付渠道"
		}
	}
}
