/*
 * Sends an HTTP request described by the bridge parameters through the Retrofit ApiService and
 * returns the parsed JSON body through the callback. The Gson parameters are reparsed as org.json,
 * the nested params object is converted into plain maps and lists, and it is merged over
 * MPBaseParam's map. The request variant is chosen by method and type, runs on the io scheduler,
 * and delivers its result on the Android main thread.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import retrofit2.Response
import app.common.ApiService
import net.dravator.miniprogram.ApiClients
import net.dravator.miniprogram.beans.MPBaseParam
import net.dravator.miniprogram.bridge.BridgeCallback
import okhttp3.ResponseBody
import io.reactivex.Observable
import io.reactivex.Observer
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

object RequestApi : MiniProgramAction {
    // 将 JSONObject 转换为 Map<String, Any>
    private fun paramsToMap(jsonObject: JSONObject?): Map<String, Any> {
        // A null object yields an empty map; optJSONObject returns null when params is absent or
        // is not an object.
        return if (jsonObject == null) {
            emptyMap()
        } else {
            // Nested objects and arrays are converted recursively. Any other value, including
            // JSONObject.NULL, is kept as its org.json value, and entries follow the order of
            // jsonObject.keys().
            jsonObject.keys().asSequence().associateWith { key ->
                when (val value = jsonObject[key]) {
                    is JSONObject -> paramsToMap(value)
                    is JSONArray -> value.toList()
                    else -> value
                }
            }
        }
    }


    // 将 JSONArray 转换为 List<Any>
    private fun JSONArray.toList(): List<Any> {
        // Elements are copied in index order, and nested objects and arrays are converted the same
        // way as in paramsToMap.
        return mutableListOf<Any>().apply {
            for (i in 0 until this@toList.length()) {
                val value = when (val item = this@toList[i]) {
                    is JSONObject -> paramsToMap(item)
                    is JSONArray -> item.toList()
                    else -> item
                }
                add(value)
            }
        }
    }

    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // 将 JsonElement 转换为 JSONObject
        if (params != null && params.isJsonObject) {
            val jsonObject: JSONObject
            try {
                // Rebuilding from the Gson string gives an org.json copy that the opt* readers
                // below can use.
                jsonObject = JSONObject(params.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                callback.error("Parameter parsing error")
                return
            }
            if (jsonObject.has("url")) {
                // optString returns an empty string rather than null for a missing key, so an
                // absent method ends in the unsupported-method error with an empty name.
                val url = jsonObject.optString("url")
                if (url != null) {
                    val method = jsonObject.optString("method")
                    if (method != null) {
                        val parameter: Map<String, Any> = paramsToMap(jsonObject.optJSONObject("params"))
                        // type matters only for POST: "form" in any letter case selects postForm,
                        // and anything else, including a missing type, selects postJson.
                        val contentType = jsonObject.optString("type")
                        // Where a key is in both maps, the request value wins. For example, base
                        // {a=1} and params {a=2, b=3} merge to {a=2, b=3}.
                        val params1: MutableMap<String, Any> = mergeMaps(MPBaseParam().map, parameter)
                        // 根据请求方法调用不同的接口
                        val flowable: Observable<Response<ResponseBody>> = if (method.equals("post", ignoreCase = true)) {
                            if (contentType.equals("form", ignoreCase = true)) {
                                // POST 请求，form 类型
                                ApiClients.httpClient.value.create(ApiService::class.java)
                                    .postForm(url, params1)
                            } else {
                                // 默认是 POST 请求，其他类型
                                ApiClients.httpClient.value.create(ApiService::class.java).postJson(url, params1)
                            }
                        } else if (method.equals("get", ignoreCase = true)) {
                            // GET 请求
                            ApiClients.httpClient.value.create(ApiService::class.java).get(url, params1)
                        } else {
                            // Only GET and POST are requested; another method (PUT, ...) is answered so.
                            callback.error("Unsupported method: $method")
                            return
                        }

                        // The network call runs on the io scheduler and its results are observed
                        // on the main thread, so the callback methods are invoked from the main
                        // thread.
                        flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<Response<ResponseBody>> {
                                override fun onSubscribe(d: Disposable) {
                                }

                                // Transport failures and exceptions raised by the request end
                                // here, with a fixed message used when the throwable has none.
                                override fun onError(e: Throwable) {
                                    callback.error(e.message ?: "Request failed")
                                }

                                override fun onComplete() {
                                }

                                override fun onNext(response: Response<ResponseBody>) {
                                    // A non-2xx status is reported with its code, and the body is
                                    // not read.
                                    if (!response.isSuccessful) {
                                        callback.error("HTTP error: ${response.code()}")
                                        return
                                    }
                                    var jsonResponse: JSONObject
                                    try {
                                        val responseBody: ResponseBody? = response.body()
                                        // A missing or empty body gives an empty string, which
                                        // JSONObject rejects, so it ends as a parsing error; a
                                        // body holding a JSON array fails the same way.
                                        val rawResponse =
                                            if (responseBody != null) responseBody.string() else ""
                                        jsonResponse = JSONObject(rawResponse ?: "")
                                    } catch (e: Exception) {
                                        callback.error("Response parsing error")
                                        return
                                    }
                                    callback.success(jsonResponse)
                                }
                            })
                    }
                }

            } else {
                callback.error("Missing url")
            }
        } else {
            callback.error("Invalid parameters")
        }
    }

    /**
     * 合并两个 Map
     *
     * @param map1 第一个 Map
     * @param map2 第二个 Map
     * @return 合并后的 Map
     */
    fun <K, V> mergeMaps(map1: Map<K, V>, map2: Map<K, V>): MutableMap<K, V> {
        // The putAll order decides precedence: map2 entries replace map1 entries with equal keys.
        // LinkedHashMap keeps first-insertion order, so an overridden key stays in map1's
        // position.
        val resultMap: MutableMap<K, V> = LinkedHashMap<K, V>()
        resultMap.putAll(map1)
        resultMap.putAll(map2)
        return resultMap
    }

}
