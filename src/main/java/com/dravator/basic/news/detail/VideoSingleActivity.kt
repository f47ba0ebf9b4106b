/*
 * Plays one video from a route that carries videoUrl, videoImg and showSmall, and can move
 * playback into a floating window. initData binds views from floatWindowView, then injects the
 * route extras, then configures and starts the player. onNewIntent repeats that sequence with the
 * new intent. Playback resumes at a position held by CoreApplication when its contentId equals
 * this URL. The lifecycle methods forward to AudioPlayerManager, and onDestroy keeps videos alive
 * while the floating window is showing.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.dravator.basic.common.utils.AppContextHolder
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.news.R
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import app.filepicker.PermissionUtils
import account.AccountUtils
import player.AudioPlayerManager

/**
 * 视频页
 *
 */
@Route(path = "/news/videoSingleDetail")
class VideoSingleActivity : BaseActivity<Nothing>() {

    /**
     * Filled by ARouter injection in initData, so the three route fields hold their defaults until
     * then.
     */
    @JvmField
    @Autowired
    var videoUrl: String? = null

    @JvmField
    @Autowired
    var videoImg: String? = null

    @JvmField
    @Autowired
    var showSmall = false

    var backButton: View? = null

    var player: XYVideoPlayer? = null

    override fun getLayoutResId(): Int = R.layout.activity_video_single

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun initData() {
        // The order matters: initVideo dereferences player with !!, so bindViews must run first,
        // and injection must come before initVideo so it reads this intent's values.
        bindViews(floatWindowView)
        ARouter.getInstance().inject(this)
        initVideo()
    }


    private fun bindViews(view: View) {
        player = view.findViewById(R.id.video_view)
        backButton = view.findViewById(R.id.iv_back)
        // Clicks pass through finishIfBackClicked, which finishes only when the clicked view's id
        // is iv_back.
        backButton!!.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finishIfBackClicked(view)
    }

    private fun finishIfBackClicked(view: View) {
        if (view.id == R.id.iv_back) finish()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets inject read the new extras; without it, initData would
        // reapply the old values.
        setIntent(intent)
        initData()
    }

    private fun initVideo() {
        // A null or empty URL shows a toast and leaves the player unconfigured and not started.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils2.show(R.string.invalid_video_url)
            return
        }
        // 视频全屏和窗口播放的切换
        player!!.setShowSmall(showSmall)
        // When no cover image is given, the video URL itself is passed as the cover source.
        player!!.loadCoverImage(
                if (TextUtils.isEmpty(videoImg)) videoUrl else videoImg,
                R.drawable.vc_default_image_16_9)
        player!!.setPlayButtonPosition(1)
        player!!.setUpLazy(videoUrl, true, null, null, null)

        player!!.backButton.visibility = View.GONE

        player!!.isAutoFullWithSize = true
        player!!.setShowPauseCover(true)
        //音频焦点冲突时是否释放
        player!!.setReleaseWhenLossAudio(false)
        //全屏动画
        player!!.setShowFullAnimation(false)
        player!!.setIsTouchWiget(true)
        // 继续播放
        if (videoUrl == CoreApplication.instance().contentId) {
            player!!.setSeekOnStart(CoreApplication.instance().currentPosition)
        }
        player!!.startPlayLogic()
        player!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            // On natural completion, leave fullscreen first, then close the activity.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                //播完退出到竖屏
                if (player!!.isIfCurrentIsFullscreen) {
                    player!!.onBackFullscreen()
                }
                finish()
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                // Leaving fullscreen by any route also closes the activity.
                finish()
            }
        })

        // 切换到悬浮窗播放
        player!!.getmIvShowSmall().setOnClickListener {
            // Nothing happens unless the overlay permission call returns true.
            if (PermissionUtils.requestOverlayPermission(player!!.context)) {
                AudioPlayerManager.releaseAllVideos()
                val win = FloatPlayerView(AppContextHolder.getContext())
                CoreApplication.instance().currentLiveId = videoUrl
                // The floating view gets the URL in both string slots and the inline player's
                // current position, so playback continues from that point.
                win.setVideoData(videoUrl, videoUrl, 1000,
                        "", player!!.getGSYVideoManager().currentPosition)

                // The window is 224×126 dp with its right edge at the screen's right edge and its
                // bottom 100 dp above the screen bottom. At 3 px/dp on a 1080×1920 screen, x =
                // 1080 − 672 = 408 and y = 1920 − 678 = 1242.
                AccountUtils.with(AppContextHolder.getContext()).setView(win)
                        .setWidth(DensityUtils2.dp2px(224F))
                        .setHeight(DensityUtils2.dp2px(126F))
                        .setX(DensityUtils2.getScreenWidth(AppContextHolder.getContext()) - DensityUtils2.dp2px(224F))
                        .setY(DensityUtils2.getScreenHeight(AppContextHolder.getContext()) - DensityUtils2.dp2px(226F))
                        .setMoveType(2).setDesktopShow(false).build()
                AccountUtils.get().show()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes automatically only on Wi-Fi.
        if (CommonUtil.isWifiConnected(context)) {
            AudioPlayerManager.onResume()
        }
    }


    override fun onBackPressed() {
        // When AudioPlayerManager handles the press by leaving fullscreen, the activity stays
        // open.
        if (AudioPlayerManager.backFromFullscreen(this)) return
        AudioPlayerManager.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // While the floating window is showing, the videos are not released, so it keeps playing
        // after this activity is gone.
        if (AccountUtils.isShowing()) {
            //do nothing
        } else {
            AudioPlayerManager.releaseAllVideos()
        }
    }


}
