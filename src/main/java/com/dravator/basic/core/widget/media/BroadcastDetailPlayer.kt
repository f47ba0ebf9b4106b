/*
 * Plays a list of RTF live channels in a GSY player, moving through them by index with previous
 * and next buttons and advancing on its own after completion or error. liveBeans and playIdx are
 * the shared state: setLiveBeanList fills the list, playNext and playPrevious move playIdx and
 * call playAt, which sets the stream up lazily and starts it 50 ms later. Every start-icon refresh
 * notifies playListener and, when a channel sits at playIdx, updates a floating controller and
 * floatPlayListener. When a VideoPlayerManager is supplied, it replaces the default GSY manager
 * for playback and release.
 */
package com.dravator.basic.core.widget.media

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.FastClickGuard
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.gsyplayer.LiveGSYVideoPlayer

import java.io.File

import videomanager.VideoPlayerManager
import floatplayer.FloatPlayerController
import floatplayer.FloatPlayerCallback

/**
 * RTF 收音机播放器
 */
class BroadcastDetailPlayer : StandardGSYVideoPlayer {
    /**
     * Looked up from the layout in init and left null if the layout lacks them, which is why every
     * use is null-safe.
     */
    private var prevButton: ImageView? = null
    private var nextButton: ImageView? = null
    /**
     * Index into liveBeans, not clamped when assigned; liveBean tolerates a bad value, but playAt
     * indexes the list directly.
     */
    var playIdx = 0
    var playListener: PlayListener? = null
    private var floatPlayListener: FloatPlayListener? = null
    private var floatController: FloatPlayerController? = null
    private var videoManager: VideoPlayerManager? = null
    /**
     * Set on each audio-focus loss: true unless the player was already paused, so regaining focus
     * resumes only playback the user had not paused.
     */
    private var resumeOnGain = true
    private val liveBeans: MutableList<RTFLiveBean> = ArrayList()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_rtf_broadcast_contral
    }

    /**
     * Releases whatever player the shared VideoPlayerManager still holds as current and clears it,
     * so two players do not share that manager.
     */
    override fun init(context: Context) {
        super.init(context)
        // 释放之前仍在使用该管理器的播放器
        if (VideoPlayerManager.instance().getCurrentPlayer() != null) {
            VideoPlayerManager.instance().getCurrentPlayer().releaseVideos()
            VideoPlayerManager.instance().setCurrentPlayer(null)
        }
        // Focus loss keeps the player rather than releasing it, which lets onGankAudio resume it
        // later.
        setReleaseWhenLossAudio(false)
        prevButton = findViewById<ImageView>(R.id.start_pre)
        nextButton = findViewById<ImageView>(R.id.start_next)
        bindNavButtons()
    }

    /**
     * Resets text and progress to 0, dims both buttons to alpha 80 of 255 and routes their clicks
     * to onClick; updateNavButtons then brightens whichever applies.
     */
    fun bindNavButtons() {
        setTextAndProgress(0)
        prevButton?.apply {
            setImageAlpha(80)
            setOnClickListener(this@BroadcastDetailPlayer)
        }
        nextButton?.apply {
            setImageAlpha(80)
            setOnClickListener(this@BroadcastDetailPlayer)
        }
    }

    /**
     * Empty overrides stop the base class from showing secondary progress, hiding widgets and
     * changing view visibility.
     */
    override fun setSecondaryProgress(secProgress: Long) {
    }

    override fun hideAllWidget() {
    }

    override fun setViewShowState(view: View, visibility: Int) {
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    override fun onVideoPause() {
        super.onVideoPause()
    }

    override fun onVideoResume() {
        super.onVideoResume()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Repeated taps on the same view id are dropped here, after the base class has already
        // handled the click.
        if (ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.start_pre -> playPrevious()
            R.id.start_next -> playNext()
            else -> {}
        }
    }

    override fun startPrepare() {
        super.startPrepare()
        // The tag is set after the base prepare, on whichever manager getGSYVideoManager returns.
        gsyVideoManager.setPlayTag(BroadcastDetailPlayer::class.java.simpleName)
    }

    override fun onLossAudio() {
        // For example, playing when focus is lost gives true; already paused gives false.
        resumeOnGain = currentState != CURRENT_STATE_PAUSE
        super.onLossAudio()
    }

    override fun onLossTransientAudio() {
        resumeOnGain = currentState != CURRENT_STATE_PAUSE
        super.onLossTransientAudio()
    }

    override fun onGankAudio() {
        // The base handler is not called; resume needs resumeOnGain, a context and
        // LiveGSYVideoPlayer.canResume to agree.
        if (resumeOnGain && context != null && LiveGSYVideoPlayer.canResume(context)) {
            GSYVideoManager.onResume()
        }
    }

    override fun clickStartIcon() {
        // From the paused state startButtonLogic runs directly instead of the base toggle.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            startButtonLogic()
        } else {
            super.clickStartIcon()
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // Advances by clicking the next button, so the step goes through onClick and playNext; at
        // the last entry playNext does not move.
        nextButton?.performClick()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        nextButton?.performClick()
    }

    override fun updateStartImage() {
        // Playing shows video_vertical_stop; every other state, error included, shows ic_pause.
        if (mStartButton is ImageView) {
            val startButton = mStartButton as ImageView?
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    startButton?.setImageResource(R.drawable.video_vertical_stop)
                }

                CURRENT_STATE_ERROR -> {
                    startButton?.setImageResource(R.drawable.ic_pause)
                }

                else -> startButton?.setImageResource(R.drawable.ic_pause)
            }
        }
        playListener?.updatePlayState()
        // Reads the entry at playIdx through liveBean; with no entry there, nothing is shown.
        val liveBean = this.liveBean ?: return
        // Created on the first refresh that has a channel, then reused until release clears it.
        if (floatController == null) {
            floatController = FloatPlayerController(mContext, floatCallback)
        }
        // The floating window always gets false for previous and next, plus the channel name and
        // cover.
        floatController?.update(
            mCurrentState == CURRENT_STATE_PLAYING,
            false,
            false,
            liveBean.getChannelName(),
            liveBean.getCoverImg()
        )
        floatPlayListener?.onPlaybackChanged(mCurrentState == CURRENT_STATE_PLAYING, false, false, liveBean.getChannelName())
    }

    fun setPlayListener1(playListener: PlayListener?) {
        this.playListener = playListener
    }

    fun setFloatPlayListener(listener: FloatPlayListener?) {
        floatPlayListener = listener
    }

    fun setVideoManager(videoManager: VideoPlayerManager) {
        this.videoManager = videoManager
    }

    fun getPlayTitle(): String? {
        return mTitle
    }

    /**
     * The entry at playIdx, or null when out of range.
     */
    val liveBean: RTFLiveBean?
        get() = if (playIdx < 0 || playIdx >= liveBeans.size) null else liveBeans[playIdx]

    fun playPrevious() {
        if (FastClickGuard.isFastClick()) {
            return
        }
        // Index 0 stays put, so the first entry is never left backwards.
        if (playIdx >= 1) {
            playIdx--
            playAt(playIdx)
        }
    }

    /**
     * Play/pause goes through clickStartIcon; next and previous do nothing; close defers to
     * floatPlayListener when set, otherwise releases this player.
     */
    private val floatCallback: FloatPlayerCallback = object : FloatPlayerCallback {
        override fun playPause() {
            clickStartIcon()
        }

        override fun next() {}

        override fun previous() {}
        override fun backToApp() {
            val manager: ActivityManager =
                mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Scans up to 100 running tasks and brings the first whose top activity belongs to
            // this package to the front.
            val taskInfo: List<ActivityManager.RunningTaskInfo> = manager.getRunningTasks(100)
            for (task in taskInfo) {
                if (task.topActivity!!.packageName
                    == mContext.packageName
                ) {
                    // 将当前程序切换到前台
                    manager.moveTaskToFront(task.id, 0)
                    break
                }
            }
        }

        override fun close() {
            if (floatPlayListener != null) {
                floatPlayListener?.onClose()
            } else {
                release()
            }
        }
    }

    fun hasNext(): Boolean {
        if (liveBeans.isEmpty()) {
            return false
        }
        // For example, with 3 entries playIdx 1 gives true and 2 gives false.
        return playIdx < liveBeans.size - 1
    }

    fun hasPrevious(): Boolean {
        return playIdx > 0
    }

    /**
     * Replaces the contents but keeps playIdx, so the buttons reflect the old index against the
     * new size; playback is not started.
     */
    fun setLiveBeanList(liveBeanList: List<RTFLiveBean>) {
        liveBeans.clear()
        liveBeans.addAll(liveBeanList)
        updateNavButtons(playIdx)
    }

    /**
     * Expects idx within liveBeans; it does not set playIdx, so callers update it first. Buttons
     * are reset, then lit for idx, the listener gets the bean, and setUpLazy also notifies the
     * float listener.
     */
    fun playAt(idx: Int) {
        bindNavButtons()
        updateNavButtons(idx)
        val bean = liveBeans[idx]
        playListener?.updatePlayData(bean)
        setUpLazy(bean.getUrl(), false, null, null, bean.getChannelName())
        val player = this
        // The start click is posted 50 ms after setup instead of running inline.
        postDelayed({ player.performStartClick() }, 50L)
    }

    fun playNext() {
        if (FastClickGuard.isFastClick()) {
            return
        }
        // For example, with 3 entries and playIdx 2 nothing happens.
        if (playIdx < liveBeans.size - 1) {
            playIdx++
            playAt(playIdx)
        }
    }

    interface PlayListener {
        fun updatePlayState()
        fun updatePlayData(liveBean: RTFLiveBean)
    }

    private fun performStartClick() {
        startButton.performClick()
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The supplied manager receives the application context on every call before being
        // returned.
        if (videoManager != null) {
            videoManager?.initContext(context.applicationContext)
            return videoManager!!
        }
        return super.getGSYVideoManager()
    }

    override fun release() {
        super.release()
        // The floating window is dismissed and dropped; a later icon refresh creates a new one.
        floatController?.dismiss()
        floatController = null
    }

    override fun releaseVideos() {
        // With a custom manager only its media player is released; otherwise the base release
        // runs.
        if (videoManager != null) {
            videoManager?.releaseMediaPlayer()
        } else {
            super.releaseVideos()
        }
    }

    interface FloatPlayListener {
        fun onClose()
        fun onPlaybackChanged(
            playing: Boolean, prev: Boolean, next: Boolean, title: String?
        )
    }

    fun updateNavButtons(idx: Int) {
        // For example, with 3 entries idx 0 gives previous 80 and next 255, and idx 2 gives
        // previous 255 and next 80.
        val canPrev = idx != 0
        val canNext = idx < liveBeans.size - 1
        prevButton?.setImageAlpha(if (canPrev) 255 else 80)
        nextButton?.setImageAlpha(if (canNext) 255 else 80)
    }

    override fun setUpLazy(
        url: String?,
        cacheWithPlay: Boolean,
        cachePath: File?,
        mapHeadData: Map<String?, String?>?,
        title: String?
    ): Boolean {
        // The float listener hears "playing" before setup, with previous and next always false.
        floatPlayListener?.onPlaybackChanged(true, false, false, title)
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title)
    }
}
