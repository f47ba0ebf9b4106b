/*
 * Shows a swipeable pager of image URLs passed in the intent extras "urls" and "index". It tracks
 * the visible page in currentIndex through showPage, which also receives this activity via
 * PageChangeListener. The download button saves the current image with savePhotoAction on an IO
 * coroutine. Below Android Q it first asks for write storage permission with request code 1, and
 * the permission result starts the same save.
 */
package net.dravator.miniprogram.core

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.dravator.miniprogram.PageChangeListener
import net.dravator.miniprogram.PhotoPagerAdapter
import net.dravator.miniprogram.R
import net.dravator.miniprogram.UiUtils

/**
 * 图片详情页
 */
class PhotoDetailActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var viewPager: ViewPager

    private lateinit var indexText: TextView

    private lateinit var backButton: ImageView

    private lateinit var downloadButton: ImageView

    private var currentIndex: Int = DEFAULT_INDEX
    /**
     * Falls back to an empty list when the extra is missing.
     */
    private val urls: List<String> by lazy {
        intent.getStringArrayListExtra("urls") ?: emptyList()
    }
    private val initialIndex: Int by lazy {
        intent.getIntExtra("index", DEFAULT_INDEX)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.setStatusBarLightMode(this, true)
        UiUtils.setNavigationBarBlack(this)
        setContentView(R.layout.activity_photo_detail)
        viewPager = findViewById(R.id.viewPager)
        indexText = findViewById(R.id.tvIndex)
        backButton = findViewById(R.id.ivBack)
        downloadButton = findViewById(R.id.ivDownload)
        // The cast requires the back button's parent to be a RelativeLayout in the layout.
        val backParams = backButton.layoutParams as RelativeLayout.LayoutParams
        // Pushes the back button below the status bar.
        backParams.topMargin =
            UiUtils.getStatusBarHeight()
        backButton.layoutParams = backParams
        viewPager.adapter = PhotoPagerAdapter(urls)
        // Jumps to the start page without animation. showPage is called by hand because the page
        // listener is attached only afterwards.
        viewPager.setCurrentItem(initialIndex, false)
        showPage(initialIndex)
        viewPager.addOnPageChangeListener(PageChangeListener(this))
        backButton.setOnClickListener { finish() }
        downloadButton.setOnClickListener {
            // From Android Q on, saving skips the permission check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1)
            } else {
                // Reads the URL on the main thread before launching, so a swipe during the save
                // does not change the target.
                val url = urls[currentIndex]
                CoroutineScope(Dispatchers.IO).launch {
                    savePhotoAction(this@PhotoDetailActivity, url)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 matches the request made by the download button. An empty result array means the
        // request was cancelled, and it is handled as a denial.
        if (requestCode == 1) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "保存失败,请开启存储权限", Toast.LENGTH_SHORT).show()
            } else {
                val url = urls[currentIndex]
                CoroutineScope(Dispatchers.IO).launch {
                    savePhotoAction(this@PhotoDetailActivity, url)
                }
            }
        }
    }

    fun showPage(index: Int) {
        // Shows a one-based position, for example index 0 of 5 URLs shows "1/5".
        indexText.text = "${index + 1}/${urls.size}"
        currentIndex = index
    }
}
