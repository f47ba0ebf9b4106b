/*
 * The camera opens on either of two paths: surfaceCreated when permission is already held, or
 * onRequestPermissionsResult when the grant comes after the surface exists; openCamera ignores a
 * second call. Each preview frame is offered to a single background thread, and the AtomicBoolean
 * lets only one frame be decoded at a time. A frame with text sends the result on the UI thread,
 * releases the camera and finishes. Losing the surface or destroying the activity also releases
 * the camera.
 */
package com.dravator.zxing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Camera
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.PlanarYUVLuminanceSource
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import qk.QrDecoder
import qk.ScanHelper

/**
 * Scans a QR or bar code with the camera: the preview frames are read with zxing, and the first
 * text found is the result (ScanHelper.parseResult reads it). Back or a refused camera ends with
 * no result.
 */
@Suppress("DEPRECATION")
class ScanActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null while no camera is held; closeCamera sets it back so openCamera can run again.
     */
    private var camera: Camera? = null
    /**
     * True while a frame is decoding; frames arriving then are dropped, and it stays true after a
     * success so a second result is never sent.
     */
    private val decoding = AtomicBoolean(false)
    /**
     * One thread, so decodes run one at a time off the UI thread; it is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var surface: SurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        surface = SurfaceView(this)
        // Registered in onCreate, before the surface exists, so surfaceCreated is not missed.
        surface.holder.addCallback(this)
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(surface, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(TextView(this@ScanActivity).apply {
                text = "将二维码放入框内，即可自动扫描"
                setTextColor(Color.WHITE)
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = 120 })
        })
        // When permission is missing, the camera waits for the request's answer; otherwise
        // surfaceCreated opens it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA) return
        // An empty result (the request was interrupted) is treated as a refusal and ends the scan
        // with RESULT_CANCELED.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If the surface is not ready yet, surfaceCreated opens the camera once it is.
            if (surface.holder.surface.isValid) openCamera(surface.holder)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The surface can appear before the user answers; then opening waits for the permission
        // result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The camera is released whenever the surface goes, and reopened if surfaceCreated runs
        // again with permission held.
        closeCamera()
    }

    private fun openCamera(holder: SurfaceHolder) {
        // Both opening paths can run, so a held camera is kept rather than opened twice.
        if (camera != null) return
        try {
            // Camera.open gives null when there is no back-facing camera; then nothing opens and
            // the screen stays black.
            val opened = Camera.open() ?: return
            // Stored before setup so that closeCamera in the catch can release it if a later step
            // throws.
            camera = opened
            // Turns only what is shown; the bytes handed to onPreviewFrame keep the sensor's
            // orientation.
            opened.setDisplayOrientation(90)
            val params = opened.parameters
            // Continuous focus is set only when the camera lists it; otherwise the default focus
            // mode is kept.
            if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                opened.parameters = params
            }
            opened.setPreviewDisplay(holder)
            opened.setPreviewCallback(this)
            opened.startPreview()
            camera = opened
        } catch (e: Exception) {
            // Any failure while setting up releases the camera; the activity stays open with no
            // preview.
            e.printStackTrace()
            closeCamera()
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        val size = camera?.parameters?.previewSize ?: return
        // compareAndSet claims the decoder: of frames arriving together, only one gets through
        // until the flag is reset.
        if (data == null || !decoding.compareAndSet(false, true)) return
        // The decode runs after this callback returns, so it works on its own copy of the bytes.
        val frame = data.copyOf()
        executor.execute {
            // The default preview format is NV21, whose first width × height bytes are luminance;
            // a 1280 × 720 frame is read from its first 921,600 bytes.
            val text = QrDecoder.decode(
                PlanarYUVLuminanceSource(frame, size.width, size.height, 0, 0, size.width, size.height, false)
            )
            if (text == null) {
                // No code found: the flag is released so the next frame is tried.
                decoding.set(false)
            } else {
                // The flag stays set, so no later frame is decoded; the camera is closed on the UI
                // thread.
                runOnUiThread { deliver(text) }
            }
        }
    }

    private fun deliver(text: String) {
        // Closed before finishing so the camera is free at once.
        closeCamera()
        setResult(Activity.RESULT_OK, Intent().putExtra(ScanHelper.RESULT, text))
        finish()
    }

    private fun closeCamera() {
        camera?.apply {
            // The callback is cleared first so no frame arrives while the camera is stopped and
            // released.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onDestroy() {
        // closeCamera does nothing if the camera is already closed; shutdownNow then drops any
        // decode still queued.
        closeCamera()
        executor.shutdownNow()
        super.onDestroy()
    }

    companion object {
        /**
         * Only compared against the request code in onRequestPermissionsResult.
         */
        private const val REQUEST_CAMERA = 0x5ca
    }
}
