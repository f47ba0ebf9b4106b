/*
 * Signs a parameter map and posts it to fetchBehaviorLog: values are joined with "&" in sorted key
 * order, signed by SignUtils.sign, and the sign is added to the non-null parameters other than
 * signKey.
 */
package net.dravator.miniprogram

import com.dravator.basic.common.utils.SignUtils

suspend fun requestSignedParams(params: HashMap<String, Any?>): Any? {
    val service = ApiClients.httpClient.value.create(MiniProgramApi::class.java)


    val keySet: MutableList<String> = ArrayList()
    for (key in params.keys) {
        keySet.add(key)
    }
    keySet.sort()
    val paramMap: MutableMap<String, Any> = HashMap()
    val stringBuilder = StringBuilder()
    for (key in keySet) {
        val value = params[key]
        // signKey's value still enters the signed string, and a null value is appended as "null".
        stringBuilder.append(value).append("&")
        if (value != null && key != "signKey") {
            paramMap[key] = value
        }
    }
    val sign: String = SignUtils.sign(stringBuilder.substring(0, stringBuilder.length - 1))
    paramMap["sign"] = sign

    return service.fetchBehaviorLog(paramMap)
}
