package net.dravator.pay.ali.core

/**
 * The answer of a payment: the pay client's result map (resultStatus, result, memo); null when
 * the payment never reached the client.
 */
class PayResult(raw: Map<String, String>?) {

    /** "9000" paid, "6001" cancelled, "4000" failed...; null without an answer. */
    val resultStatus: String? = raw?.get("resultStatus")

    val result: String? = raw?.get("result")

    val memo: String? = raw?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
