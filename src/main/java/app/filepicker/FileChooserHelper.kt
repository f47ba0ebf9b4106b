/*
 * Connects the WebView's file chooser request to the camera, a shoot-or-album bottom dialog, or
 * the system ACTION_GET_CONTENT picker, and returns the chosen Uris through one static pending
 * ValueCallback. Every path ends in deliverResult, which passes the array (null meaning cancel)
 * and clears the field, so any stored callback is invoked at most once by this class. Launches go
 * through the fragment's takePictureLauncher after takePictureBack is replaced with a handler for
 * that launch. Capture targets are MediaStore rows on Android 10+ and FileProvider Uris for files
 * under external storage below that. Location permission for WebView geolocation prompts is also
 * handled here.
 */
package app.filepicker

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.dravator.basic.common.base.BottomListDialog
import com.dravator.basic.core.base.BaseFragmentKt
import com.dravator.basic.core.base.requestCameraPermission
import com.dravator.basic.core.base.requestLocationPermission
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog
import java.io.File

/**
 * WebView 文件选择器帮助类，处理文件上传、拍照/录像、相机权限等
 */
open class FileChooserHelper {

    /*文件选择器操作*/
    companion object {

        /*WebView 文件上传回调*/
        private var filePathCallback: ValueCallback<Array<Uri>>? = null

        /**
         * Entry point for WebChromeClient.onShowFileChooser. In capture mode the first accept type
         * goes straight to the camera. Otherwise the accept types are normalised: a single image
         * or video type opens the bottom dialog, and everything else, including null params, goes
         * to the content picker.
         */
        fun onShowFileChooser(
            fragment: BaseFragmentKt, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?
        ) {
            // 在启动文件选择器之前取消之前的待处理回调
            FileChooserHelper.filePathCallback?.onReceiveValue(null)
            // The previous callback has just been answered with null, so the old request is closed
            // before this one takes the only slot.
            FileChooserHelper.filePathCallback = filePathCallback

            if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                val acceptTypes: Array<String> = fileChooserParams.acceptTypes
                if (acceptTypes.isNotEmpty()) {
                    val acceptType = fileChooserParams.acceptTypes[0] // 获取第一个MIME类型
                    launchForType(fragment, acceptType)
                } else {
                    // 没有指定MIME类型时，默认取消
                    deliverResult(null)
                }
            } else {
                // 判断是否支持多选
                val allowMultiple = fileChooserParams != null && fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE

                // Extensions such as ".mp4" are mapped to MIME types; unknown or empty entries are dropped.
                val mimeTypes = fileChooserParams?.acceptTypes?.map { it.trim() }?.mapNotNull { acceptType ->
                    if (acceptType.startsWith(".")) MimeTypeMap.getSingleton().getMimeTypeFromExtension(acceptType.substring(1).lowercase())
                    else acceptType.ifEmpty { null }
                }
                if (mimeTypes != null && mimeTypes.size == 1 && (mimeTypes[0].contains("image") || mimeTypes[0].contains("video"))) {
                    // 如果筛选条件中只有图片视频，作特殊处理
                    showChooserDialog(fragment, mimeTypes[0], allowMultiple)
                } else {
                    // 使用 ACTION_GET_CONTENT 选择文件
                    launchGetContent(fragment, mimeTypes?.toTypedArray(), allowMultiple)
                }
            }
        }

        /**
         * 弹出「拍摄」或「从相册选择」对话框 ，然后分发到相应逻辑
         *
         * @param fragment      当前 Fragment 实例
         * @param type          选择文件类型
         * @param allowMultiple 是否多选
         */
        private fun showChooserDialog(
            fragment: BaseFragmentKt, type: String, allowMultiple: Boolean
        ) {

            // Rows are added in the order shoot, album, cancel, and onBottomListItemClick depends
            // on positions 0, 1 and 2. Back press or an outside touch cancels the dialog and
            // answers null.
            BottomListDialog.Builder(fragment.requireActivity()).setCancelable(true).setCanceledOnTouchOutside(true).addItem(BottomListDialog.BottomListItem("拍摄"))//
                .addItem(BottomListDialog.BottomListItem("从相册选择"))//
                .addItem(BottomListDialog.BottomListItem("取消")).setOnItemClickListener { adapter, view, position ->
                    onBottomListItemClick(fragment, type, allowMultiple, adapter, view, position)
                }.setOnCancelListener {
                    onDialogDismiss(it)
                }.build().showDialog()
        }

        /**
         * 创建图片文件的 Uri
         *
         * @param context 上下文
         * @return 新建的图片文件 Uri，创建失败时为空
         */
        private fun createImageUri(context: Context): Uri? {
            // A millisecond timestamp makes each capture's name distinct from earlier ones in the
            // same folder.
            val fileName = "img_${System.currentTimeMillis()}.png"
            val mimeType = "image/png"
            val relativePath = Environment.DIRECTORY_PICTURES + "/" + "WebViewFilePicker"
            return createMediaUri(context, fileName, mimeType, relativePath, true)
        }

        /**
         * 创建媒体文件的 Uri
         *
         * @param context         上下文
         * @param fileName        文件名称
         * @param mimeType        文件 MIME 类型
         * @param relativePath    存储相对路径（仅在 Android 10+ 使用）
         * @param isImage         标识是否为图片类型
         * @return 新建媒体文件的 Uri，创建失败时为空
         */
        private fun createMediaUri(
            context: Context, fileName: String, mimeType: String, relativePath: String, isImage: Boolean
        ): Uri? {
            // On Android 10+ an entry is inserted into the images or videos collection under
            // relativePath, and its content Uri is returned; insert can return null. Below that,
            // only the directory is created and a FileProvider Uri is built. The authority is the
            // package name with "WebViewFilePickerProvider" appended directly, e.g. com.x.app
            // gives com.x.appWebViewFilePickerProvider.
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                }
                val collection = if (isImage) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                uri = context.contentResolver.insert(collection, contentValues)
            } else {
                // Below Android 10, relativePath and isImage are not used. Images and videos share
                // one WebViewFilePicker folder at the storage root.
                val dir = File(
                    Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewFilePicker" + File.separator
                )
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, fileName)
                uri = FileProvider.getUriForFile(context, context.applicationContext.packageName.toString() + "WebViewFilePickerProvider", file)
            }
            return uri
        }

        /**
         * 创建视频文件的 Uri
         *
         * @param context 上下文
         * @return 新建的视频文件 Uri，创建失败时为空
         */
        private fun createVideoUri(context: Context): Uri? {
            val fileName = "video_${System.currentTimeMillis()}.mp4"
            val mimeType = "video/mp4"
            val relativePath = Environment.DIRECTORY_MOVIES + "/" + "WebViewFilePicker"
            return createMediaUri(context, fileName, mimeType, relativePath, false)
        }

        /**
         * 构建调用相机拍摄图片的 Intent
         *
         * @param takePhotoUri 输出图片的 Uri，可为空
         * @return 填充好参数的图片捕获 Intent
         */
        private fun createImageCaptureIntent(takePhotoUri: Uri?): Intent {
            // Without an output Uri, the camera is started with no EXTRA_OUTPUT.
            // handleImageCaptureResult then falls back to the Uri in the returned intent. The
            // grant flags let the camera app write to the content Uri.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                if (takePhotoUri != null) {
                    putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
                }
                /* 授予读写 Uri 的权限 */
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }
            return intent
        }

        /**
         * 构建调用相机录制视频的 Intent
         *
         * @return 填充好参数的视频捕获 Intent
         */
        private fun createVideoCaptureIntent(): Intent {
            // EXTRA_OUTPUT is not set here; launchVideoCapture adds it.
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                /* 授予读写 Uri 的权限 */
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }
            return intent
        }

        /**
         * 构建用于从文件系统选择内容的 Intent
         *
         * @param mimeTypes     允许选择的 MIME 类型数组
         * @param allowMultiple 是否允许多选
         * @return 填充好参数的内容选择 Intent
         */
        private fun createGetContentIntent(mimeTypes: Array<String>?, allowMultiple: Boolean): Intent {
            return Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                type = "*/*"
                if (mimeTypes != null && mimeTypes.isNotEmpty()) {
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }
        }


        /**
         * 将选择结果回调给 WebView
         *
         * @param uris 选中的文件 Uri 数组，null 代表取消
         */
        private fun deliverResult(uris: Array<Uri>?) {
            // Clearing after delivery makes later calls no-ops until onShowFileChooser stores a
            // new callback. E.g. a dismiss arriving after a result does nothing.
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
        }

        /**
         * 请求定位权限
         *
         * @param fragment     当前 Fragment 实例
         * @param origin       定位请求来源标识
         * @param callback     定位权限回调
         * @param onRefuse     权限被拒绝时执行的回调函数
         */
        fun requestLocationPermission(fragment: BaseFragmentKt, origin: String, callback: GeolocationPermissionsCallback, onRefuse: () -> Unit) {
            var permissionDialog: Dialog? = null
            // The explanation dialog appears only when either fine or coarse location is missing.
            // The request is issued in both cases, and the dialog, if any, is dismissed in the
            // result handler.
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    fragment.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionDialog = PermissionApplyInformDialog(
                    fragment.requireContext(), "应用权限使用说明", "应用获取您的位置权限用于获取定位信息"
                )
                permissionDialog.show()
            }

            fragment.requestLocationPermission { map ->
                onLocationPermissionResult(permissionDialog, callback, origin, onRefuse, map)
            }

        }


        /**
         * 处理定位权限申请结果
         *
         * @param permissionDialog 权限申请提示 Dialog，可选
         * @param callback         地理位置权限回调接口
         * @param origin           请求权限的来源标识
         * @param onRefuse         拒绝权限时执行的回调方法
         * @param map              权限申请结果
         */
        private fun onLocationPermissionResult(
            permissionDialog: Dialog?, callback: GeolocationPermissionsCallback, origin: String, onRefuse: () -> Unit, map: Map<String, Boolean>
        ) {
            permissionDialog?.dismiss()
            // Any denied entry counts as refusal. E.g. fine denied with coarse granted answers
            // false for origin and runs onRefuse. The third argument false asks WebView not to
            // retain the decision for that origin.
            if (map.containsValue(false)) {
                // 拒绝
                callback.invoke(origin, false, false)
                onRefuse()
            } else {
                // 允许
                callback.invoke(origin, true, false)
            }
        }

        /**
         * 根据 type 参数分发选择或拍摄的逻辑
         *
         * @param fragment 当前 Fragment 实例
         * @param type     MIME 类型标识
         */
        fun launchForType(fragment: BaseFragmentKt, type: String) {
            if (type.isNotEmpty()) {
                when {
                    type.contains("image") -> launchImagePicker(fragment)
                    type.contains("video") -> launchVideoPicker(fragment)
                    else -> deliverResult(null)
                }
            } else {
                deliverResult(null)
            }
        }

        /*启动图片选择器流程：请求拍照权限→启动拍照→处理结果*/

        private fun launchImagePicker(fragment: BaseFragmentKt) {
            // Camera permission is requested on every launch. A denial arrives as isGranted false
            // and is answered with null.
            requestCameraPermission(fragment.requireContext()) { isGranted ->
                launchImageCapture(fragment, isGranted)
            }

        }

        /**
         * 启动拍照 Activity 并处理拍照结果
         *
         * @param fragment 当前 Fragment 实例
         * @param isGranted   拍照权限是否已授予
         */
        private fun launchImageCapture(fragment: BaseFragmentKt, isGranted: Boolean) {
            if (isGranted) {
                // The output Uri is created only after permission is granted, so a denial leaves
                // no placeholder entry.
                val takePhotoUri = createImageUri(fragment.requireContext())
                val intent = createImageCaptureIntent(takePhotoUri)
                // takePictureBack is replaced before launching so the lambda captures this
                // capture's Uri. On Android 10+ a non-OK result deletes the inserted MediaStore
                // entry before answering null.
                fragment.takePictureBack = {
                    if (it.resultCode != RESULT_OK && takePhotoUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fragment.context?.contentResolver?.delete(takePhotoUri, null, null)
                    }
                    handleImageCaptureResult(takePhotoUri, it)
                }
                fragment.takePictureLauncher.launch(intent)
            } else {
                deliverResult(null)
            }
        }

        /**
         * 处理拍照返回的 ActivityResult
         *
         * @param takePhotoUri 拍照时指定的输出 Uri，可为空
         * @param result       启动拍照 Activity 返回的 ActivityResult
         */
        private fun handleImageCaptureResult(takePhotoUri: Uri?, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                // A Uri created before launch takes priority over the returned intent. Only when
                // none exists is result.data.data used, and if that is also null, null is
                // delivered just like a cancel.
                val uri: Array<Uri>? = if (takePhotoUri == null) {
                    // 未指定输出 Uri 时，尝试从 data 提取
                    val data = result.data?.data
                    data?.let { arrayOf(it) }
                } else {
                    arrayOf(takePhotoUri)
                }
                deliverResult(uri)
            } else {
                deliverResult(null)
            }
        }


        private fun launchVideoPicker(fragment: BaseFragmentKt) {
            requestCameraPermission(fragment.requireContext()) { isGranted ->
                launchVideoCapture(fragment, isGranted)
            }
        }

        /**
         * 启动录像 Activity 并处理录像结果
         *
         * @param fragment 当前 Fragment 实例
         * @param isGranted   录像权限是否已授予
         */
        private fun launchVideoCapture(fragment: BaseFragmentKt, isGranted: Boolean) {
            if (isGranted) {
                // Same flow as the photo capture, but with an MP4 name in the Movies-based
                // collection on Android 10+.
                val takeVideoUri = createVideoUri(fragment.requireContext())
                val intent = createVideoCaptureIntent().apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, takeVideoUri)
                }
                // Deleting the unused entry on cancel relies on the Uri being non-null and on
                // Android 10+. Below that, only a FileProvider Uri was built, so nothing is
                // removed.
                fragment.takePictureBack = {
                    if (it.resultCode != RESULT_OK && takeVideoUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fragment.context?.contentResolver?.delete(takeVideoUri, null, null)
                    }
                    handleVideoCaptureResult(takeVideoUri, it)
                }
                fragment.takePictureLauncher.launch(intent)
            } else {
                deliverResult(null)
            }
        }

        /**
         * 处理录像返回的 ActivityResult
         *
         * @param takeVideoUri 录像时指定的输出 Uri，可为空
         * @param result       启动录像 Activity 返回的 ActivityResult
         */
        private fun handleVideoCaptureResult(takeVideoUri: Uri?, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                // As with photos, the pre-created Uri wins, and a missing one falls back to the
                // returned intent's data.
                val uri: Array<Uri>? = if (takeVideoUri == null) {
                    // 未指定输出 Uri 时，尝试从 data 提取
                    val data = result.data?.data
                    data?.let { arrayOf(it) }
                } else {
                    arrayOf(takeVideoUri)
                }
                deliverResult(uri)
            } else {
                deliverResult(null)
            }
        }

        /**
         * 启动 ACTION_GET_CONTENT 文件选择器
         *
         * @param fragment        当前 Fragment 实例
         * @param mimeTypes       允许选择的 MIME 类型数组
         * @param allowMultiple   是否允许多选
         */
        private fun launchGetContent(
            fragment: BaseFragmentKt, mimeTypes: Array<String>?, allowMultiple: Boolean
        ) {
            val intent = createGetContentIntent(mimeTypes, allowMultiple)
            // The handler is replaced so the result of this picker launch is read from the
            // returned intent only; no file is created beforehand.
            fragment.takePictureBack = {
                handleGetContentResult(it)
            }
            fragment.takePictureLauncher.launch(intent)
        }

        /**
         * 处理 ACTION_GET_CONTENT 返回后的 ActivityResult
         *
         * @param result 启动文件选择 Activity 返回的 ActivityResult
         */
        private fun handleGetContentResult(result: ActivityResult) {
            // clipData is checked before dataString, so a multi-selection result wins when both
            // are present. If neither is set, null is delivered.
            if (result.data != null) {
                val uri = if (result.data?.clipData != null) {
                    // 多选模式下 clipData 不为空
                    val clipData = result.data!!.clipData!!
                    // A clipData with zero items gives an empty array, which is delivered as an
                    // empty selection rather than null. E.g. three picked files give an array of
                    // three Uris in clip order.
                    val count = clipData.itemCount
                    Array(count) { index ->
                        clipData.getItemAt(index).uri
                    }
                } else if (result.data?.dataString != null) {
                    // 单选模式下 dataString 不为空
                    arrayOf(Uri.parse(result.data!!.dataString))
                } else {
                    // 没有可用的结果
                    null
                }
                deliverResult(uri)
            } else {
                deliverResult(null)
            }
        }

        /**
         * 底部列表点击事件
         */
        private fun onBottomListItemClick(
            fragment: BaseFragmentKt, type: String, allowMultiple: Boolean, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
        ) {
            when (position) {
                0 -> launchForType(fragment, type)
                1 -> launchGetContent(fragment, arrayOf(type), allowMultiple)
                2 -> deliverResult(null)
            }
        }

        /**
         * Closes the pending callback with null when the dialog is cancelled without choosing a
         * row.
         */
        private fun onDialogDismiss(it: DialogInterface) {
            deliverResult(null)
        }

    }
}
