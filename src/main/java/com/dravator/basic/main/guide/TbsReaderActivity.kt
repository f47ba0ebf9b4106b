/*
 * Downloads the document at officeUrl into the app's file directory and shows the percentage in a
 * progress bar. It then opens the file in a TbsReaderView added to the root layout. officeUrl is
 * injected at the start of initView, before downloadFile reads it. A failed download closes the
 * activity, as does the close button.
 */
package com.dravator.basic.main.guide

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.TbsReaderView
import com.vector.update_app.view.NumberProgressBar
import com.dravator.basic.common.utils.FileUtils
import com.dravator.basic.common.utils.StorageUtils
import com.dravator.basic.main.R
import java.io.File

@Route(path = "/main/TbsReaderurl")
class TbsReaderActivity : Activity(), TbsReaderView.ReaderCallback {
    lateinit var rootLayout: FrameLayout
    lateinit var progressBar: NumberProgressBar
    lateinit var closeButton: ImageButton
    /**
     * Created and added to the layout in initView, and openFile rebuilds it only if it is null.
     */
    var readerView: TbsReaderView? = null
    var currentFile: File? = null

    @JvmField
    @Autowired
    var officeUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_reader)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        readerView!!.onStop()
    }


    fun initView() {
        // Must run before downloadFile, which hands officeUrl to the downloader.
        ARouter.getInstance().inject(this)
        closeButton = findViewById(R.id.right_btn)
        closeButton.setImageResource(R.drawable.ic_url_close)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener {
            onCloseClick(it)
        }
        progressBar = findViewById(R.id.number_progress_bar)
        readerView = TbsReaderView(this, this)
        rootLayout = findViewById(R.id.li_root)
        rootLayout.addView(readerView)
        downloadFile()
    }


    fun createReaderView(): TbsReaderView {
        return TbsReaderView(this, this)
    }

    /**
     * Passed to the reader as "tempPath" and created on demand in openFile.
     */
    var tempDir =
        Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"

    fun onCloseClick(view: View?) {
        finish()
    }

    fun downloadFile() {
        val instance = FileUtils.getInstance()
        // Failure and progress are posted with runOnUiThread before they touch the activity or its
        // views. Success goes straight to openFile, which posts only the final open call.
        instance.download(officeUrl, StorageUtils.getFileDir(this), object : FileUtils.DownloadCallback {
            override fun onDownloadSuccess(file: File) {
                onFileDownloaded(file)
            }

            override fun onDownloadFailed() {
                runOnUiThread { finish() }
            }

            override fun onDownloadProgress(progress: Int) {
                runOnUiThread { progressBar.progress = progress }
            }

        })
    }

    fun onFileDownloaded(file: File) {
        openFile(file)
    }

    fun openFile(file: File) {
        currentFile = file  // 保存当前文件
        val dir = File(tempDir)
        if (!dir.exists()) {
            // Only the last path segment is created, and if that fails the failure is logged and
            // opening still goes ahead.
            if (!dir.mkdir()) Log.d("print", "创建/TbsReaderTemp失败！！！！！")
        }
        val bundle = Bundle()
        bundle.putString("filePath", file.toString())
        bundle.putString("tempPath", tempDir)
        if (readerView == null)
            readerView = createReaderView()
        // preOpen receives the file's extension, and the file is opened only when it returns true,
        // otherwise nothing is shown.
        val result = readerView!!.preOpen(StorageUtils.getFileExtension(file.toString()), false)
        if (result) {
            runOnUiThread { readerView!!.openFile(bundle) }
        }
    }

    override fun onCallBackAction(integer: Int?, o: Any?, o1: Any?) {

    }
}
