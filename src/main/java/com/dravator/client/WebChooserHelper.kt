/*
 * Bridges web-page requests for location, camera capture and file picking to Android. Each public
 * entry point asks the fragment for runtime permissions, and the private handler that receives the
 * grants map either answers the web callback with a refusal or launches a system activity. The
 * camera flows build a FileProvider URI for a timestamped file, pass it as the capture output, and
 * return that same URI when the activity reports RESULT_OK. The three activity flows share the
 * fragment's takePictureLauncher and each overwrites its takePictureBack before launching, so only
 * one flow's result handler is held at a time.
 */
package com.dravator.client

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import java.io.File
import kotlin.jvm.internal.Ref

object WebChooserHelper {

    /**
     * Shows a UserManager dialog while either location permission is missing, then always asks the
     * fragment for location permission and passes the grants to onGeolocationPermissionResult,
     * which closes the dialog and answers the origin.
     */
    fun requestGeolocationPermission(
        fragment: AbsBaseFragmentKt,
        origin: String,
        callback: GeolocationPermissionsCallback,
        onRefuse: () -> Unit,
    ) {
        // ObjectRef lets the result lambda reach the dialog created below; element stays null when
        // both permissions were already granted, so nothing is dismissed.
        val permissionDialog = Ref.ObjectRef<UserManager>()
        if (
            ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionDialog.element = UserManager(fragment.requireContext()).also { it.show() }
        }
        fragment.requestLocationPermission { grants ->
            onGeolocationPermissionResult(permissionDialog, callback, origin, onRefuse, grants)
        }
    }

    private fun onGeolocationPermissionResult(
        permissionDialog: Ref.ObjectRef<UserManager>,
        callback: GeolocationPermissionsCallback,
        origin: String,
        onRefuse: () -> Unit,
        grants: Map<String, Boolean>,
    ) {
        permissionDialog.element?.dismiss()
        // Any false value means refusal: {FINE: true, COARSE: false} denies the origin and runs
        // onRefuse, while an empty map has no false and so grants.
        if (grants.containsValue(false)) {
            // The last argument false asks the engine not to retain the decision beyond this
            // request.
            callback.invoke(origin, false, false)
            onRefuse.invoke()
        } else {
            callback.invoke(origin, true, false)
        }
    }

    fun openVideoCapture(fragment: AbsBaseFragmentKt, callback: ValueCallback<Array<Uri>>?) {
        fragment.requestAudioAndCameraPermissions { grants ->
            handleVideoPermission(callback, fragment, grants)
        }
    }

    /**
     * Any denied permission sends null to the callback; otherwise a fresh output URI is created
     * and handed to the camera app as EXTRA_OUTPUT, so the recording is written there rather than
     * returned in the result intent.
     */
    private fun handleVideoPermission(
        callback: ValueCallback<Array<Uri>>?,
        absBaseFragment: AbsBaseFragmentKt,
        grants: Map<String, Boolean>,
    ) {
        if (grants.containsValue(false)) {
            callback?.onReceiveValue(null)
        } else {
            val context = absBaseFragment.requireContext()
            val takeVideoUri = createVideoUri(context)
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takeVideoUri)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

            // Set before launch so the handler that holds this takeVideoUri is in place for the
            // result.
            absBaseFragment.takePictureBack = { result ->
                handleVideoResult(callback, takeVideoUri, result)
            }
            absBaseFragment.takePictureLauncher.launch(intent)
        }
    }

    /**
     * On Android 10 and later the file goes in the app-specific external Movies directory; below
     * that, it goes in a ClientWebTakeImageProvider folder under the external storage root.
     */
    fun createVideoUri(context: Context): Uri {
        val storageDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
        } else {
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "ClientWebTakeImageProvider" + File.separator
        }?.let {
            // mkdirs creates missing folders and its result is ignored; if getExternalFilesDir
            // returned null, storageDir stays null and File(null, name) below is a bare relative
            // name.
            File(it).also { dir -> dir.mkdirs() }
        }
        // The name carries the current epoch milliseconds, e.g. video_1700000000123.mp4, so two
        // calls in the same millisecond give the same file.
        val takeVideoFile = File(storageDir, "video_${System.currentTimeMillis()}" + ".mp4")
        // The authority, package name plus .ClientWebTakeImageProvider, must match a FileProvider
        // declared for this app whose paths cover storageDir, or getUriForFile throws.
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".ClientWebTakeImageProvider",
            takeVideoFile,
        )!!
    }

    /**
     * The result intent is ignored: RESULT_OK delivers the URI prepared before launch, since the
     * camera app was told to write there, and any other code, including cancel, delivers null.
     */
    private fun handleVideoResult(callback: ValueCallback<Array<Uri>>?, takeVideoUri: Uri, result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                callback?.onReceiveValue(arrayOf(takeVideoUri))
            }
            else -> {
                callback?.onReceiveValue(null)
            }
        }
    }

    fun openImageCapture(fragment: AbsBaseFragmentKt, callback: ValueCallback<Array<Uri>>?) {
        fragment.requestCameraPermission { grants ->
            handleCameraPermission(callback, fragment, grants)
        }
    }

    private fun handleCameraPermission(
        callback: ValueCallback<Array<Uri>>?,
        absBaseFragment: AbsBaseFragmentKt,
        grants: Map<String, Boolean>,
    ) {
        if (grants.containsValue(false)) {
            callback?.onReceiveValue(null)
        } else {
            val context = absBaseFragment.requireContext()
            val takePhotoUri = createImageUri(context)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

            absBaseFragment.takePictureBack = { result ->
                handleImageResult(callback, takePhotoUri, result)
            }
            absBaseFragment.takePictureLauncher.launch(intent)
        }
    }

    /**
     * Mirrors createVideoUri with the Pictures directory and an img_<millis>.png name; below
     * Android 10, photos and videos share one folder.
     */
    fun createImageUri(context: Context): Uri {
        val storageDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
        } else {
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "ClientWebTakeImageProvider" + File.separator
        }?.let {
            File(it).also { dir -> dir.mkdirs() }
        }
        val takePhotoFile = File(storageDir, "img_${System.currentTimeMillis()}" + ".png")
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".ClientWebTakeImageProvider",
            takePhotoFile,
        )!!
    }

    private fun handleImageResult(callback: ValueCallback<Array<Uri>>?, takePhotoUri: Uri, result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                callback?.onReceiveValue(arrayOf(takePhotoUri))
            }
            else -> {
                callback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Requests media permissions, then opens the system content picker limited to openable items;
     * allowMultiple turns on multi-select.
     */
    fun openFileChooser(
        fragment: AbsBaseFragmentKt,
        callback: ValueCallback<Array<Uri>>?,
        mimeTypes: Array<String>?,
        allowMultiple: Boolean
    ) {
        fragment.requestMediaPermissions { grants ->
            handleFilePermission(callback, mimeTypes, allowMultiple, fragment, grants)
        }
    }

    private fun handleFilePermission(
        callback: ValueCallback<Array<Uri>>?,
        mimeTypes: Array<String>?,
        allowMultiple: Boolean,
        absBaseFragment: AbsBaseFragmentKt,
        grants: Map<String, Boolean>,
    ) {
        if (grants.containsValue(false)) {
            callback?.onReceiveValue(null)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            intent.type = "*/*"
            if (!mimeTypes.isNullOrEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            absBaseFragment.takePictureBack = {
                onFileResult(callback, it)
            }
            absBaseFragment.takePictureLauncher.launch(intent)
        }
    }

    /**
     * The result code is not checked: any result carrying an intent is parsed, and only a missing
     * intent yields null.
     */
    private fun onFileResult(callback: ValueCallback<Array<Uri>>?, it: ActivityResult) {
        if (it.data != null) {
            if (callback != null) {
                var results: Array<Uri> = arrayOf()
                try {
                    // dataString wins when present and gives one URI; otherwise each clipData item
                    // is read, so three picks give a three-element array. With neither set, the
                    // callback gets an empty array, not null.
                    it.data!!.dataString?.let { dataString ->
                        results = arrayOf(Uri.parse(dataString))
                    } ?: run {
                        it.data!!.clipData?.let { clipData ->
                            results = Array(clipData.itemCount) { i ->
                                clipData.getItemAt(i).uri
                            }
                        }
                    }
                } catch (e: Exception) {
                    // deliver whatever was read before the failure
                }
                callback.onReceiveValue(results)
            }
        } else {
            callback?.onReceiveValue(null)
        }
    }

}
