/*
 * Lets the user record a video with the camera app, copy it into the app cache and publish it with
 * a title. record() starts the capture and, on a good result, copies the returned content into a
 * new cache file on the IO dispatcher, then stores its path in videoPath. publish() refuses to run
 * until that path is set; it uploads the file through CommunityRepository inside a coroutine, then
 * sends the title and the uploaded file list as JSON through the Rx publishPaiPai call. The
 * publish button stays disabled while this runs; a failure re-enables it and success closes the
 * screen.
 */
package com.dravator.basic.me.shot

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.NewsApiService
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import com.google.gson.Gson
import app.community.api2.CommunityRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import schedulers.IoScheduler
import java.io.File
import java.io.IOException

/**
 * A new shot: the video is recorded with the camera, uploaded, and published as a shot with the
 * text written for it.
 */
class CreateShotActivity : BaseActivity<Nothing>() {

    private lateinit var titleEdit: EditText
    private lateinit var videoText: TextView
    /**
     * Null until a recording has been copied into the cache; publish() checks it before doing
     * anything.
     */
    private var videoPath: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_create_shot
    }

    override fun initData() {
        findViewById<View>(R.id.left_btn).setOnClickListener { finish() }
        titleEdit = findViewById(R.id.et_title)
        videoText = findViewById(R.id.tv_video)
        findViewById<View>(R.id.tv_record).setOnClickListener { record() }
        // The tapped view is handed to publish so it can be disabled while the request runs.
        findViewById<View>(R.id.tv_publish).setOnClickListener { publish(it) }
    }

    private fun record() {
        // This is the imported callback form of startActivityForResult from core.base; the lambda
        // receives the capture result.
        startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE)) { result ->
            val uri = result.data?.data
            // A cancelled capture or a result without a content URI leaves videoPath as it was.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                // The upload reads a file, so the recording is copied into the cache.
                val file = File(cacheDir, "shot_" + System.currentTimeMillis() + ".mp4")
                lifecycleScope.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            // use closes both streams, also when copyTo throws.
                            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                        }
                    } catch (e: IOException) {
                        // On a failed copy videoPath is not touched, so any earlier recording
                        // stays selected.
                        ToastUtils2.show(e.message)
                        return@launch
                    }
                    // After withContext the code is back on lifecycleScope's main dispatcher, so
                    // updating videoText here is allowed.
                    videoPath = file.path
                    videoText.text = file.name
                }
            }
        }
    }

    private fun publish(button: View) {
        // Copied into a local val so the null check smart-casts for use inside the coroutine.
        val path = videoPath
        if (path == null) {
            ToastUtils2.show(R.string.me_shot_need_video)
            return
        }
        // Disabled before any network work so repeated taps cannot start a second publish; every
        // failure path below turns it back on.
        button.isEnabled = false
        lifecycleScope.launch {
            val files = try {
                // A thrown upload error is caught below and ends the publish; its list result is
                // what is sent as the files parameter.
                CommunityRepository().uploadFiles(listOf(path), "").list
            } catch (e: Exception) {
                button.isEnabled = true
                ToastUtils2.show(e.message)
                return@launch
            }
            // Built on BaseParam's map, then the trimmed title is added to it.
            val params = BaseParam().map
            params["title"] = titleEdit.text.toString().trim()
            // The uploaded file list is sent as a single JSON string value.
            params["files"] = Gson().toJson(files)
            RetrofitManager.getInstance().create(NewsApiService::class.java)
                .publishPaiPai(params)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this@CreateShotActivity))
                .subscribe({ result ->
                    if (result.isSuccess) {
                        ToastUtils2.show(R.string.me_shot_published)
                        // Success closes the screen, so the button is left disabled.
                        finish()
                    } else {
                        button.isEnabled = true
                        ToastUtils2.show(result.msg)
                    }
                }, { e ->
                    button.isEnabled = true
                    ToastUtils2.show(e.message)
                })
        }
    }

    companion object {
        @JvmStatic
        fun startAction(activity: Activity) {
            activity.startActivity(Intent(activity, CreateShotActivity::class.java))
        }
    }
}
