/*
 * Reports app events to a server, each signed with a per-user secret and AES-encrypted with the
 * transfer key. Callers set the keys with init (and optionally hosts and paths), then call
 * onEvent. onEvent runs on the IO scope and reads the user's cached secret through CountSpHelper;
 * when that secret is empty or past its saved sync time less a margin, it runs
 * refreshUserSecretOnce before reportEvent. The refresh asks the registered UniqueIdRequest for a
 * timestamp and params, exchanges them on ryApi for a token, then posts that token to coinInitPath
 * on mkApi and saves the decrypted secret and expiry. A failed refresh yields an empty secret, and
 * the event is still reported.
 */
package com.dravator.client.count

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import com.dravator.client.count.AesCipherUtil.decryptAesNoPadding
import com.dravator.client.count.AesCipherUtil.decryptWithDefaultKey
import com.dravator.client.count.AesCipherUtil.encryptAes

/**
 * Process-wide singleton whose keys, hosts and paths are plain vars read when a launched event
 * runs, so set them before the first onEvent.
 */
object XYCloudCountManager {
    private var appKey: String = ""
    private var appTransferKey: String = ""
    var isDebug: Boolean = false
    var ryHost: String = "https://token-api.example/"
    var mkHost: String = "https://coin-api.example/"
    var coinInitPath: String = "coinApi/clapi/sdk/init"
    var coinLogPath: String = "coinLog/sdk/log/acceptLog"
    var coinLogShopPath: String = "coinLog/sdk/log/shop/acceptLog"

    /**
     * SupervisorJob keeps one failed event or refresh coroutine from cancelling the others.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Read only by showToast; onEvent returns early until isInit is true, and only init sets
     * appKey, so a report cannot reach showToast before init has set this.
     */
    private lateinit var context: Application

    /**
     * Keyed by userId; while a refresh is running, later callers that find the entry await the
     * same Deferred instead of starting another request.
     */
    private val refreshInProgress = ConcurrentHashMap<String, Deferred<String>>()

    private var uniqueIdRequest: UniqueIdRequest? = null

    fun init(context: Application, appKey: String, transferKey: String) {
        this.context = context
        this.appKey = appKey
        this.appTransferKey = transferKey
    }

    fun initApiHost(ryHost: String, mkHost: String) {
        XYCloudCountManager.ryHost = ryHost
        XYCloudCountManager.mkHost = mkHost
    }

    fun initApiPath(initPath: String, logPath: String, shopPath: String) {
        coinInitPath = initPath
        coinLogPath = logPath
        coinLogShopPath = shopPath
    }

    /**
     * Only appKey is checked: init with an empty appKey leaves the manager uninitialised, and
     * every onEvent is then dropped.
     */
    fun isInit(): Boolean {
        return appKey.isNotEmpty()
    }

    /**
     * Returns at once; the caller's map is mutated later on the IO thread, when encryptLogData
     * adds eventCode, timeStamp, deviceId and signature to it.
     */
    fun onEvent(eventCode: String, eventParams: HashMap<String, String>) {
        if (!isInit() || isInvalid(eventParams)) return
        scope.launch {
            // The !! holds because isInvalid already rejected a missing or empty userId.
            val userId = eventParams["userId"]!!
            var userSecret = CountSpHelper.getUserSecret(userId)
            if (!isUserSecretValid(userId) || userSecret.isEmpty()) {
                // If the refresh fails, this is an empty string and the event is still reported.
                userSecret = refreshUserSecretOnce(userId)
            }
            reportEvent(userSecret, eventCode, eventParams)
        }
    }

    fun setUniqueIdRequest(callback: UniqueIdRequest?) {
        this.uniqueIdRequest = callback
    }

    private fun isInvalid(params: HashMap<String, String>): Boolean = params.isEmpty() || params["userId"].isNullOrEmpty()

    private fun encryptLogData(userSecret: String, eventCode: String, params: HashMap<String, String>): String {
        params["eventCode"] = eventCode
        params["timeStamp"] = "${System.currentTimeMillis()}"
        params["deviceId"] = DeviceHelper.getDeviceId()
        // Only values are signed, not keys. For example, values "b" and "a" with secret "s" sort
        // to a, b, s and join to "abs".
        val values = params.values.toMutableList().apply { add(userSecret) }.sorted().joinToString("")
        // Lowercase hex MD5 of the sorted values plus the user secret
        val encryptStr: String? = if (TextUtils.isEmpty(values)) "" else {
            val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(values.toByteArray())
                val bytes = digest.digest()
                val chars = CharArray(32)
                var index = 0
                for (i in 0 until 16) {
                    // The byte is sign-extended to Int, so both nibbles are masked with 0xf. Byte
                    // 0xAB is -85: -85 ushr 4 and 0xf gives 0xA ('a'), and -85 and 0xf gives 0xB
                    // ('b').
                    val b = bytes[i].toInt()
                    chars[index++] = hexDigits[b ushr 4 and 0xf]
                    chars[index++] = hexDigits[b and 0xf]
                }
                String(chars)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        @Suppress("UNCHECKED_CAST")
        val signedParams = params as HashMap<String, String?>
        // signature is added after the digest is computed, so it is not part of the signed values.
        signedParams["signature"] = encryptStr
        val jsStr = JSONObject(params.toMap()).toString()
        // An encryption failure returns null, and the event is then sent with an empty data
        // string.
        return encryptAes(appTransferKey, jsStr) ?: ""
    }

    private fun isUserSecretValid(userId: String): Boolean {
        // Computed per user from the saved sync time, with a 60 s margin: a saved sync time of
        // 1,000,000 ms gives 940,000, and a saved 0 gives -60,000, which counts as expired.
        val validity = CountSpHelper.getSyncTime(userId) - 60_000
        return System.currentTimeMillis() < validity
    }

    private suspend fun refreshUserSecretOnce(userId: String): String {
        val deferred = refreshInProgress.getOrPut(userId) {
            scope.async {
                // Turns the callback-based UniqueIdRequest into a suspend value; each branch below
                // resumes with the new secret on success or an empty string otherwise.
                suspendCancellableCoroutine { cont ->
                    if (uniqueIdRequest == null) {
                        cont.resume("") { }
                        return@suspendCancellableCoroutine
                    }
                    uniqueIdRequest?.onRequest(object : UniqueIdCallback {
                        override fun onCall(timeStamp: String?, params: String?) {
                            if (timeStamp.isNullOrEmpty() || params.isNullOrEmpty()) {
                                cont.resume("") { }
                                return
                            }

                            // The network calls run in a new coroutine on scope instead of inside
                            // onCall, so onCall itself does not block.
                            scope.launch {
                                try {
                                    val ryRsp = CountApiHolder().ryApi.fetchTokenInfo(
                                        mapOf("timeStamp" to timeStamp, "params" to params)
                                    )
                                    val retObj = ryRsp.obj as? CharSequence
                                    if (!ryRsp.isSuccess || retObj.isNullOrEmpty()) {
                                        cont.resume("") { }
                                        return@launch
                                    }
                                    // The token is read from the ryApi result after decrypting it
                                    // with the default key.
                                    val ret = decryptWithDefaultKey(ryRsp.obj as? String? ?: "")
                                    val token = if (ret == null) null else JSONObject(ret).optString("token")
                                    if (token == null) {
                                        cont.resume("") { }
                                        return@launch
                                    }

                                    val mkRsp = CountApiHolder().mkApi.postWithToken(
                                        coinInitPath,
                                        mapOf("token" to token, "deviceId" to DeviceHelper.getDeviceId()!!),
                                        token
                                    )
                                    // Both the success flag and a non-empty us field are required;
                                    // us is decrypted with the transfer key without padding.
                                    if (mkRsp.isSuccess && !mkRsp.obj?.us.isNullOrEmpty()) {
                                        val usRet = decryptAesNoPadding(appTransferKey, mkRsp.obj?.us ?: "")
                                        if (usRet == null) {
                                            cont.resume("") { }
                                            return@launch
                                        }
                                        // A refresh saves expireTime as this user's sync time;
                                        // a missing expireTime saves 0, which counts as expired.
                                        val expireTime = mkRsp.obj?.expireTime ?: 0L
                                        CountSpHelper.saveUserSecret(userId, usRet)
                                        CountSpHelper.saveSyncTime(userId, expireTime)
                                        cont.resume(usRet) { }
                                    } else {
                                        cont.resume("") { }
                                    }
                                } catch (e: Exception) {
                                    Log.e("XYCloudCount", "refreshUserSecret error", e)
                                    cont.resume("") { }
                                }
                            }
                        }
                    })
                }
            }
        }

        // The entry is removed only after the result arrives, so the next event after that can
        // start a new refresh.
        return deferred.await().also {
            refreshInProgress.remove(userId)
        }
    }

    private suspend fun reportEvent(userSecret: String, eventCode: String, params: HashMap<String, String>) {
        try {
            val encryptData = encryptLogData(userSecret, eventCode, params)
            // An eventType of exactly "shop" goes to postPath with coinLogShopPath; any other or
            // missing eventType goes to postEvent with coinLogPath.
            val isShop = params["eventType"] == "shop"
            val response = if (isShop)
                CountApiHolder().ryApi.postPath(coinLogShopPath, mapOf("appKey" to appKey, "data" to encryptData))
            else
                CountApiHolder().ryApi.postEvent(coinLogPath, mapOf("appKey" to appKey, "data" to encryptData))
            // A successful response whose msg is non-empty and not "success" is shown as a toast.
            // The status codes below are checked only when this first condition is false.
            if (response.isSuccess && !response.msg.isNullOrEmpty() && response.msg != "success") {
                showToast(response.msg ?: "")
            } else if (response.status == 60004 || response.status == 60006) {
                // Server rejected the user secret: clear the cached secret and its validity
                val userId = params["userId"]
                if (userId != null) {
                    // The empty secret and the 0 sync time both force a refresh on the next event.
                    CountSpHelper.saveUserSecret(userId, "")
                    CountSpHelper.saveSyncTime(userId, 0L)
                }
            }
        } catch (e: Exception) {
            // Network and encryption errors are logged and swallowed; the event is not retried.
            Log.e("XYCloudCount", "reportEvent error", e)
        }
    }

    private fun showToast(msg: String) {
        // Posting to the main looper lets the toast be shown even though reportEvent runs on an IO
        // thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
