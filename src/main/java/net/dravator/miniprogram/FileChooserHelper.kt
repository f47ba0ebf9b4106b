/*
 * Routes WebView file-chooser and geolocation requests to camera capture, a capture-or-gallery
 * dialog, or the system content picker, and reports the outcome back to the WebView.
 * FileCallbackHolder.callback holds the one pending WebView file callback. Each finished path
 * hands it URIs or null and then clears the holder. Results from launched activities come back
 * through fragment.activityResultCallback, which is assigned just before
 * fragment.resultLauncher.launch. Camera output locations come from MediaStore on Android Q and
 * later, or from a FileProvider file on older versions. Location requests go through a permission
 * dialog, and the grant result is passed to GeolocationPermissions.Callback.
 */
package net.dravator.miniprogram

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.GeolocationPermissions
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import java.io.File

/**
 * WebView 文件选择 & 定位权限过渡弹窗工具类
 *
 */
object FileChooserHelper {

    // --------------------------------------------------------------
    //  文件选择过渡弹窗 + 系统能力
    // --------------------------------------------------------------
    fun showFileChooser(
        fragment: ActivityResultFragment,
        filePathCallback: ValueCallback<Array<Uri>?>?,
        params: WebChromeClient.FileChooserParams?
    ) {
        // A callback still pending from an earlier request is answered with null first, so it is
        // not left unanswered when the holder is overwritten.
        FileCallbackHolder.callback?.onReceiveValue(null)
        FileCallbackHolder.callback = filePathCallback

        // capture
        if (params?.isCaptureEnabled == true) {
            // In capture mode only the first accept type decides what happens, and an empty list
            // cancels the request at once.
            val acceptTypes = params.acceptTypes
            if (acceptTypes.isEmpty()) {
                FileCallbackHolder.callback?.onReceiveValue(null)
                FileCallbackHolder.callback = null
                return
            }
            val type = params.acceptTypes[0]
            if (type.isEmpty()) {
                FileCallbackHolder.callback?.onReceiveValue(null)
                FileCallbackHolder.callback = null
            } else if (type.contains("image")) {
                // Only the permission dialog is shown here; the capture itself starts from the
                // grant callback.
                requestCameraPermission(fragment)
            } else if (type.contains("video")) {
                requestVideoCapture(fragment)
            } else {
                FileCallbackHolder.callback?.onReceiveValue(null)
                FileCallbackHolder.callback = null
            }
            // Capture requests end here and never fall through to the content picker.
            return
        }
        // content
        val allowMultiple = params?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        // Extensions such as ".png" are mapped to MIME types; unknown or empty entries are dropped.
        val types = params?.acceptTypes?.map { it.trim() }?.mapNotNull {
            // Example: ".PNG" becomes "png" and maps to "image/png"; an extension with no known
            // MIME type gives null, which mapNotNull drops.
            if (it.startsWith(".")) MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.substring(1).lowercase())
            else it.ifEmpty { null }
        }?.distinct()?.toTypedArray()
        if (types != null && types.size == 1 && (types[0].contains("image") || types[0].contains("video"))) {
            showChooserDialog(fragment, types[0], allowMultiple)
        } else {

            // A null or empty types array opens the picker with no MIME filter.
            launchContentPicker(fragment, types, allowMultiple)
        }
    }

    /**
     * 视频录制
     */
    private fun requestVideoCapture(fragment: ActivityResultFragment) {
        // Uses the same camera permission prompt as photo capture, then hands the grant result to
        // startVideoCapture.
        PermissionHelper.requestPermissionsWithDialog(
            fragment,
            arrayOf(Manifest.permission.CAMERA),
            "使用此功能需要先授予相机权限，以正常使用拍摄图片视频、扫一扫等功能。",
            { isGranted -> startVideoCapture(fragment, isGranted) }
        )
    }

    /**
     * With permission, records into a pre-made media URI and answers the WebView from the activity
     * result; without permission, answers null.
     */
    private fun startVideoCapture(fragment: ActivityResultFragment, isGranted: Boolean) {
        if (isGranted) {
            val context = fragment.requireContext()
            // The output URI is made before launch, so the result handler below can return it
            // directly.
            val uri = createVideoUri(context)
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // If no MediaStore entry could be made, the camera chooses where to save. The result
            // then falls back to the URI in the returned intent, or null if there is none.
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            // Lets the camera app write to the output URI and read it back.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Assigned just before launch, replacing any handler an earlier request left on the
            // fragment.
            fragment.activityResultCallback = { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    FileCallbackHolder.callback?.onReceiveValue(
                        if (uri == null) result.data?.data?.let { arrayOf(it) } else arrayOf(uri)
                    )
                    FileCallbackHolder.callback = null
                } else {
                    // On cancel, the empty MediaStore row inserted on Q and later is deleted;
                    // before Q the URI is a FileProvider path and nothing is removed here.
                    if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        context.contentResolver.delete(uri, null, null)
                    }
                    FileCallbackHolder.callback?.onReceiveValue(null)
                    FileCallbackHolder.callback = null
                }
            }
            fragment.resultLauncher.launch(intent)
        } else {
            // A denied permission cancels the chooser with null.
            FileCallbackHolder.callback?.onReceiveValue(null)
            FileCallbackHolder.callback = null
        }
    }

    /**
     * Example name: "video_<millis>.mp4" under Movies/WebViewFilePicker, stored in the video
     * collection.
     */
    private fun createVideoUri(context: Context): Uri? {
        return createMediaUri(
            context,
            "video_${System.currentTimeMillis()}.mp4",
            "video/mp4",
            "${Environment.DIRECTORY_MOVIES}/WebViewFilePicker",
            false
        )
    }

    /**
     * 过渡弹窗：拍摄 or 选择
     */
    private fun showChooserDialog(
        fragment: ActivityResultFragment,
        type: String,
        allowMultiple: Boolean
    ) {
        // The dialog is shown on the activity's fragment manager and tagged with the activity's
        // simple class name.
        val activity = fragment.requireActivity()
        ChooserDialog().apply {
            fragmentTag = activity::class.java.simpleName
            fragmentManager = activity.supportFragmentManager
            cancelable = true
            isCanceledOnTouchOutside = true
            // Items are added in order, so positions 0, 1 and 2 match the branches of the when
            // below.
            if (items == null) {
                items = ArrayList()
            }
            items.add(ChooserItem("拍摄"))
            if (items == null) {
                items = ArrayList()
            }
            items.add(ChooserItem("从相册选择"))
            if (items == null) {
                items = ArrayList()
            }
            items.add(ChooserItem("取消"))
            // 0 captures with the camera, 1 opens the gallery picker and 2 cancels with null.
            onItemClick = { _, _, position ->
                when (position) {
                    // type here is the single image or video type chosen by showFileChooser, so
                    // the dispatch matches the capture-mode one.
                    0 -> {
                        if (type.isEmpty()) {
                            FileCallbackHolder.callback?.onReceiveValue(null)
                            FileCallbackHolder.callback = null
                        } else if (type.contains("image")) {
                            requestCameraPermission(fragment)
                        } else if (type.contains("video")) {
                            requestVideoCapture(fragment)
                        } else {
                            FileCallbackHolder.callback?.onReceiveValue(null)
                            FileCallbackHolder.callback = null
                        }
                    }

                    // The gallery picker is filtered to that one type and keeps the page's
                    // multi-select setting.
                    1 -> {
                        launchContentPicker(
                            fragment,
                            arrayOf(type),
                            allowMultiple
                        )
                    }

                    2 -> {
                        FileCallbackHolder.callback?.onReceiveValue(null)
                        FileCallbackHolder.callback = null
                    }
                }
            }
            // Because the dialog is cancelable and closes on an outside touch, a dismissal answers
            // the WebView with null.
            onDismiss = {
                FileCallbackHolder.callback?.onReceiveValue(null)
                FileCallbackHolder.callback = null
            }
            show(fragmentManager, fragmentTag)
        }
    }

    /**
     * After the camera permission dialog, photo capture starts with the grant result.
     */
    private fun requestCameraPermission(fragment: ActivityResultFragment) {
        PermissionHelper.requestPermissionsWithDialog(
            fragment,
            arrayOf(Manifest.permission.CAMERA),
            "使用此功能需要先授予相机权限，以正常使用拍摄图片视频、扫一扫等功能。",
            { isGranted -> startImageCapture(fragment, isGranted) }
        )
    }

    /**
     * Works like startVideoCapture but uses an image URI and ACTION_IMAGE_CAPTURE.
     */
    private fun startImageCapture(fragment: ActivityResultFragment, isGranted: Boolean) {
        if (isGranted) {
            val context = fragment.requireContext()
            val uri = createImageUri(context)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.activityResultCallback = { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    FileCallbackHolder.callback?.onReceiveValue(
                        if (uri == null) result.data?.data?.let { arrayOf(it) } else arrayOf(uri)
                    )
                    FileCallbackHolder.callback = null
                } else {
                    // A cancelled photo leaves an empty MediaStore row on Q and later, so the row
                    // is deleted.
                    if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        context.contentResolver.delete(uri, null, null)
                    }
                    FileCallbackHolder.callback?.onReceiveValue(null)
                    FileCallbackHolder.callback = null
                }
            }
            fragment.resultLauncher.launch(intent)
        } else {
            FileCallbackHolder.callback?.onReceiveValue(null)
            FileCallbackHolder.callback = null
        }
    }

    /**
     * 普通文件选择
     */
    private fun launchContentPicker(
        fragment: ActivityResultFragment,
        types: Array<String>?,
        allowMultiple: Boolean
    ) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            type = "*/*"
            if (!types.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, types)
            }
        }

        // A single pick arrives as data and several arrive as clipData. clipData is checked
        // first, so a result that carries both is read as all its files.
        fragment.activityResultCallback = { result: ActivityResult ->
            val uris = when {
                // A cancelled picker returns no intent, so the WebView receives null.
                result.data == null -> null
                result.data?.clipData != null ->
                    with(result.data?.clipData!!) {
                        // ClipData entries are copied in order into the result array.
                        Array(itemCount) { getItemAt(it).uri }
                    }

                // The single result URI is rebuilt from its string form.
                result.data?.dataString != null ->
                    arrayOf(Uri.parse(result.data?.dataString))

                else -> null
            }
            FileCallbackHolder.callback?.onReceiveValue(uris)
            FileCallbackHolder.callback = null
        }
        fragment.resultLauncher.launch(intent)
    }

    // ------------ 图片 /文件 创建 -------------
    private fun createImageUri(context: Context): Uri? = createMediaUri(
        context, "img_${System.currentTimeMillis()}.png",
        "image/png", "${Environment.DIRECTORY_PICTURES}/WebViewFilePicker", true
    )

    /**
     * Returns a content URI for the camera to write to, or null if the MediaStore insert fails.
     */
    private fun createMediaUri(
        context: Context,
        fileName: String,
        mimeType: String,
        relativePath: String,
        isImage: Boolean
    ): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            val resolver = context.contentResolver
            // isImage chooses between the external images and videos collections.
            val uri = if (isImage)
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // On Q and later, the row gets its display name, MIME type and relative folder from
            // values.
            resolver.insert(uri, values)
        } else {
            // Before Q, the file lives in a fixed folder at the root of external storage.
            val dirPath =
                "${Environment.getExternalStorageDirectory()}${File.separator}MiniProgramWebViewFilePickerProvider${File.separator}"
            val dir = File(dirPath)
            // Only the folder is created here; the camera writes the file itself.
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            // The authority is the package name with "MiniProgramWebViewFilePickerProvider"
            // appended directly. It must match a FileProvider declared for the app, or
            // getUriForFile throws.
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + "MiniProgramWebViewFilePickerProvider",
                file
            )
        }
    }


    // --------------------------------------------------------------
    //  地理位置权限 + 过渡弹窗
    // --------------------------------------------------------------

    /**
     * WebView GeolocationPermissions 调用入口
     *
     * @param fragment ActivityResultFragment
     * @param origin   H5请求定位的站点
     * @param callback GeolocationPermissions.Callback
     * @param onRefuse 拒绝回调
     */
    fun requestGeolocationPermission(
        fragment: ActivityResultFragment,
        origin: String,
        callback: GeolocationPermissions.Callback?,
        onRefuse: RefuseCallback
    ) {
        // Fine and coarse location are requested together, and the grant callback receives one
        // combined boolean.
        PermissionHelper.requestPermissionsWithDialog(
            fragment,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            "应用获取您的位置权限用于获取定位信息",
            { allGranted ->
                // 回调给 WebView
                onGeolocationPermissionResult(callback, origin, onRefuse, allGranted)
            }
        )
    }

    /**
     * Answers the WebView for origin, then runs onRefuse if permission was refused.
     */
    private fun onGeolocationPermissionResult(
        callback: GeolocationPermissions.Callback?,
        origin: String,
        onRefuse: RefuseCallback,
        isGranted: Boolean,
    ) {
        if (isGranted) {
            // retain is false, so the WebView does not remember the decision and asks again on the
            // next request.
            callback?.invoke(origin, true, false)
        } else {
            callback?.invoke(origin, false, false)
            // onRefuse runs only after the WebView has been told location is denied.
            onRefuse.invoke()
        }
    }

}
