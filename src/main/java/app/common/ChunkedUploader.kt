/*
 * Uploads a local file in fixed 1 MiB chunks through a three-step HTTP exchange built on Retrofit
 * and RxJava. uploadFile works out the file's size, MD5 and chunk count, then asks
 * requestUploadInfo whether the server already holds the file. If it does not, chunks are read
 * through FileChunkReader and each one is sent by uploadChunk. A CountDownLatch in uploadLatch,
 * sized to the chunk count, blocks until every chunk call has counted down; sendCallback then
 * posts the completion request and passes the raw reply text to the caller. The entries of
 * paramsMap are merged into every request and overwrite keys of the same name.
 */
package app.common

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.dravator.basic.common.base.ObjResponse
import com.dravator.basic.common.http.MultipartUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.others.jsbridge.XhJsUploadInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUploadInfoParam
import com.dravator.basic.dao.model.params.BaseParam
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import s0.FileTypeUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch

class ChunkedUploader {

    /**
     * Created anew for each upload in uploadFile with one count per chunk, and counted down by
     * uploadChunk in a finally block, so a chunk that fails or is rejected still releases its
     * count.
     */
    @JvmField
    var uploadLatch: CountDownLatch? = null

    interface UploadService {

        /**
         * 获取上传信息(RxJava)
         */
        @POST
        @Multipart
        fun uploadChunkRx(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @Part params: List<MultipartBody.Part>
        ): Observable<ObjResponse<XhJsUploadInfoBean>>

        /**
         * 上传分块(RetrofitCall)
         */
        @POST
        @Headers(
            "filterSignature:true",
            "X-Requested-With:XMLHttpRequest",
            "referer:https://view.example/"
        )
        @Multipart
        fun uploadChunkCall(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @Part params: List<MultipartBody.Part>
        ): Call<ObjResponse<XhJsUploadInfoBean>>

        /**
         * 完成上传回传接口(使用@FieldMap form表单格式)
         */
        @POST
        @FormUrlEncoded
        @Headers(
            "filterSignature:true",
            "X-Requested-With:XMLHttpRequest",
            "referer:https://view.example/"
        )
        fun postCallbackForm(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @FieldMap params: HashMap<String, String>
        ): Observable<Response<ResponseBody>>

        /**
         * 完成上传回传接口(使用JSON格式)
         */
        @POST
        @Headers(
            "filterSignature:true",
            "X-Requested-With:XMLHttpRequest",
            "referer:https://view.example/"
        )
        fun postCallbackJson(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @Body params: HashMap<String, String>
        ): Observable<Response<ResponseBody>>
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        filePath: String?,
        getInfoUrl: String?,
        chunkUrl: String?,
        callBackUrl: String?,
        headers: HashMap<String, String>,    // 请求头
        paramsMap: HashMap<String, String>,  // 除去文件以外的其他参数
        getCallBackByJson: Boolean,          // 完成回传接口，参数是否采用json形式传递
        callback: (result: String) -> Unit
    ) {
        // A null or empty path returns without calling callback, so the caller receives no result
        // at all.
        if (filePath.isNullOrEmpty()) {
            return
        }

        val file = File(filePath)                    // 本地文件
        val fileMimeType = FileTypeUtils.getType(file)        // 文件的媒体类型
        // Set to 1 when the detected media type looks like video, 0 otherwise; it is sent inside
        // extendParam of the info request.
        val fileType = if (isVideoFile(fileMimeType)) 1 else 0  // 1:视频
        val fileName = file.name                     // 文件名
        val fileSize = file.length()                 // 文件大小
        val fileMd5 = FileUtils.getFileMD5ToString(file)                    // 文件md5

        // 默认1M大小，1M=1024*1024；不足1个chunk，固定为1
        val fileChunkSize = 1024 * 1024          // 分块大小
        // Ceiling division: a 2,621,440-byte file has 2 full chunks plus a remainder, giving 3; a
        // file of exactly 1,048,576 bytes gives 1; a zero-length file gives 0.
        val fileChunks = (fileSize / fileChunkSize + if (fileSize % fileChunkSize != 0L) 1 else 0).toInt()

        // requestUploadInfo calls this on an RxJava io thread, so the latch wait below blocks that
        // thread and not the caller's. On a failed request the lambda receives an empty bean.
        requestUploadInfo(fileChunkSize, fileChunks, fileMd5!!, fileName!!, fileType, getInfoUrl, headers, paramsMap) { obj ->
            // obj isFinish: true-已完成('秒传');false-未完成，需继续分块
            if (!obj.isFinish()) {
                // One count per chunk; the await below returns only after uploadChunk has finished
                // that many times.
                uploadLatch = CountDownLatch(fileChunks)
                // The lambda receives each chunk's index, start offset and bytes, and only chunks
                // whose bytes are present are uploaded.
                FileChunkReader(file, 4, fileChunkSize) { index, chunkStart, chunkByte ->
                    if (chunkByte != null) {
                        uploadChunk(fileChunkSize, fileChunks, fileMd5!!, fileName!!, index, chunkStart, chunkByte, chunkUrl, headers, paramsMap
                        ) { filePath, originName ->
                            obj.filePath = filePath  // 文件的最终路径，多次回调后取最后
                            obj.originName = originName  // 文件的真实名称
                        }
                    }
                }.start(null)
                // Waits until uploadChunk has run its finally block once for every counted chunk,
                // whether that chunk succeeded or not.
                uploadLatch?.await() // 等待
            }

            // Reached both when the server already had the file and after chunking; the server
            // learns which case applied from the isMoreOnce field.
            sendCallback(fileMd5!!, callBackUrl, headers, paramsMap, obj, getCallBackByJson, callback)
        }
    }

    /**
     * 请求上传信息
     */
    fun requestUploadInfo(
        chunkSize: Int,
        chunks: Int,
        fileMd5: String,
        fileName: String,
        fileType: Int,
        getInfoUrl: String?,
        headers: HashMap<String, String>,
        paramsMap: HashMap<String, String>,  // 除去文件以外的其他参数
        callback: (XhJsUploadInfoBean) -> Unit
    ) {
        val param = XhJsUploadInfoParam()
        param.chunkSize = chunkSize
        param.chunks = chunks
        param.md5 = fileMd5
        param.name = fileName
        val jsonObject = JSONObject()
        jsonObject.put("infoType", 0)
        jsonObject.put("fileType", fileType)
        // For a video the string is like {"infoType":0,"fileType":1}.
        param.extendParam = jsonObject.toString()
        val map = param.mapNotNull
        // Extra parameters are added after the upload fields, so any key they share replaces the
        // computed value.
        if (paramsMap.isNotEmpty()) {
            paramsMap.forEach {
                map[it.key] = it.value
            }
        }

        val body = MultipartUtils.buildMultipart(map, null) as MultipartBody
        RetrofitManager.getInstance().createService(UploadService::class.java).uploadChunkRx(getInfoUrl ?: "", headers, body.parts)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<ObjResponse<XhJsUploadInfoBean>> {
                override fun onSubscribe(d: Disposable) {}
                // A non-success reply and an error (below) both hand on a fresh empty bean, so
                // uploadFile still goes on to chunking or the callback step instead of stopping.
                override fun onNext(t: ObjResponse<XhJsUploadInfoBean>) {
                    if (t.isSuccess) {
                        callback.invoke(t.obj)
                    } else {
                        callback.invoke(XhJsUploadInfoBean())
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    callback.invoke(XhJsUploadInfoBean())
                }

                override fun onComplete() {}
            })
    }

    /**
     * 上传分块
     */
    fun uploadChunk(
        chunkSize: Int,
        chunks: Int,
        fileMd5: String,
        fileName: String,
        index: Int,
        chunkStart: Long,
        chunkByte: ByteArray,
        chunkUrl: String?,
        headers: HashMap<String, String>,
        paramsMap: HashMap<String, String>,  // 除去文件以外的其他参数
        callback: (filePath: String, originName: String) -> Unit
    ) {
        // Carries the same size, count, MD5 and name as the info request, which ties each chunk to
        // the upload.
        val chunkParam = XhJsUploadInfoParam().also {
            it.chunkSize = chunkSize     // 分块大小，单块，byte
            it.chunks = chunks           // 文件分块的次数
            it.md5 = fileMd5
            it.name = fileName
        }

        val params = chunkParam.mapNotNull
        params["chunk"] = index.toString()   // 目前块的序列
        // The actual byte count of this chunk, smaller than chunkSize for a final partial chunk.
        params["size"] = chunkByte.size.toString()      // 块的大小
        params["signature"] = ""
        if (paramsMap.isNotEmpty()) {
            paramsMap.forEach {
                params[it.key] = it.value
            }
        }

        // The chunk bytes are sent as a multipart part named "file".
        val body = MultipartUtils.createMultipartBodyWithBytes(params, hashMapOf("file" to chunkByte)) as MultipartBody
        try {
            // Runs synchronously on the thread that delivers the chunk; an exception from execute
            // passes to the caller once the finally block has run.
            val fileResp = RetrofitManager.getInstance().getRetrofit().create(UploadService::class.java).uploadChunkCall(chunkUrl
                ?: "", headers, body.parts).execute()
            if (fileResp.isSuccessful) {
                // 以下才转发成功了
                val infoResp = fileResp.body()
                if (infoResp != null && infoResp.isSuccess) {
                    val info = infoResp.obj
                    // Path and name are updated only when the HTTP call succeeds, the body reports
                    // success and the status is "201"; any other reply leaves them unchanged.
                    if (info != null && TextUtils.equals("201", info.status)) {
                        callback.invoke(info.filePath, info.originName)
                    }
                }
            }
        } finally {
            uploadLatch?.countDown()
        }
    }

    /**
     * 完成上传回传接口
     */
    fun sendCallback(
        fileMd5: String,
        callBackUrl: String?,
        headers: HashMap<String, String>,
        paramsMap: HashMap<String, String>,  // 除去文件以外的其他参数
        uploadInfo: XhJsUploadInfoBean,
        getCallBackByJson: Boolean,          // 完成回传接口，参数是否采用json形式传递
        callback: (result: String) -> Unit
    ) {
        // isMoreOnce is the string form of the info bean's isFinish flag; a missing path or name
        // is sent as an empty string.
        val map = BaseParam().mapNotNull
        map["md5"] = fileMd5
        map["isMoreOnce"] = uploadInfo.isFinish.toString()    // "true" or "false"
        map["filePath"] = uploadInfo.filePath ?: ""
        map["originName"] = uploadInfo.originName ?: ""

        if (paramsMap.isNotEmpty()) {
            paramsMap.forEach {
                map[it.key] = it.value
            }
        }
        (if (getCallBackByJson) {
            RetrofitManager.getInstance().createService(UploadService::class.java).postCallbackJson(
                callBackUrl ?: "", headers, map
            )
        } else {
            RetrofitManager.getInstance().createService(UploadService::class.java).postCallbackForm(
                callBackUrl ?: "", headers, map
            )
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<ResponseBody>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Response<ResponseBody>) {
                    // The raw body text, or "" when there is no body; an error also yields "", so
                    // the caller cannot tell an empty reply from a failure.
                    val result = t.body()?.string() ?: ""
                    callback.invoke(result)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    callback.invoke("")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Case-insensitive substring test on a media type or name, so "video/MP4" returns true; an
     * empty string returns false.
     */
    fun isVideoFile(path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val temp = path.lowercase(Locale.getDefault())
        return (temp.contains("mp4")
                || temp.contains("avi")
                || temp.contains("mkv")
                || temp.contains("mov")
                || temp.contains("wmv")
                || temp.contains("flv")
                || temp.contains("3gp")
                || temp.contains("rmvb")
                || temp.contains("webm")
                || temp.contains("mpeg")
                || temp.contains("m4v"))
    }
}
