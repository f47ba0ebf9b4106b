/*
 * A GSY video player that steps through a list of live broadcast entries, with previous and next
 * buttons and a media notification. The list and playIdx decide which entry plays: onClick moves
 * playIdx within bounds and calls playItem, which sets up that entry's url and then clicks the
 * start button. Auto completion and playback errors click the next button, so they run through the
 * same onClick path. Each state change redraws the start icon, notifies the PlayListener and
 * refreshes the notification for the current entry. On audio focus loss, resumeOnGain records
 * whether playback was paused, and regaining focus resumes playback only if it was not.
 */
package com.dravator.basic.rft.widget

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import player.AudioPlayerManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.rft.R
import com.dravator.gsyplayer.LiveGSYVideoPlayer
import app.audio.AudioActionListener
import app.audio.AudioNotificationController

class BroadcastDetailPlayer : StandardGSYVideoPlayer {

    /**
     * Created on the first updateStartImage that finds a valid entry. release nulls it, so the
     * next update builds a new one.
     */
    private var mediaNotification: AudioNotificationController? = null
    private var preButton: ImageView? = null
    private var nextButton: ImageView? = null
    /**
     * Index into liveBeans. setLiveBeanList does not reset it, so after a shorter list is set,
     * getLiveBean returns null until playIdx is back in range.
     */
    var playIdx = 0

    /**
     * Written on every focus loss and read in onGankAudio. It stays true until a loss happens
     * while the player is paused.
     */
    private var resumeOnGain = true

    var playListener: PlayListener? = null

    private val liveBeans: MutableList<RTFLiveBean> = mutableListOf()

    /**
     * Replaces the contents of the player's own list and re-dims the buttons for the current
     * playIdx.
     */
    fun setLiveBeanList(liveBeanList: List<RTFLiveBean>) {
        liveBeans.clear()
        liveBeans.addAll(liveBeanList)
        updateButtonStates(playIdx)
    }

    fun getLiveBean(): RTFLiveBean? {
        return if (playIdx in 0 until liveBeans.size) {
            liveBeans[playIdx]
        } else {
            null
        }
    }

    fun setPlayListener1(playListener: PlayListener) {
        this.playListener = playListener
    }

    /**
     * idx must be a valid index of liveBeans, or the lookup throws. initButtons first dims both
     * buttons to 80, and updateButtonStates then brightens the usable ones. For example, with 3
     * entries and idx 2, previous goes to 255 and next stays at 80. The start click is posted 50
     * ms later, so it runs after this call returns.
     */
    fun playItem(idx: Int) {
        initButtons()
        updateButtonStates(idx)
        val liveBean = liveBeans[idx]
        playListener?.updatePlayData(liveBean)
        setUpLazy(liveBean.url, false, null, null, liveBean.channelName)
        postDelayed({
            startButton.performClick()
        }, 50)
    }

    /**
     * With a single entry, or an empty list, and idx 0, both buttons end at 80, because 0 < 0 and
     * 0 < -1 are both false.
     */
    fun updateButtonStates(idx: Int) {
        val preCanClick = idx != 0
        val nextCanClick = idx < liveBeans.size - 1
        preButton?.imageAlpha = if (preCanClick) 255 else 80
        nextButton?.imageAlpha = if (nextCanClick) 255 else 80
    }

    /**
     * The next click goes through onClick, which does nothing on the last entry, so playback stops
     * there.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        nextButton?.performClick()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        nextButton?.performClick()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Only the playing state shows the stop drawable; every other state shows ic_pause.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    (mStartButton as ImageView).setImageResource(R.drawable.video_vertical_stop)
                }
                CURRENT_STATE_ERROR -> {
                    (mStartButton as ImageView).setImageResource(R.drawable.ic_pause)
                }
                else -> {
                    (mStartButton as ImageView).setImageResource(R.drawable.ic_pause)
                }
            }
        }

        playListener?.updatePlayState()

        // Reads the entry at playIdx through getLiveBean; with no entry there, nothing is shown.
        val liveBean = getLiveBean() ?: return
        if (mediaNotification == null) {
            mediaNotification = AudioNotificationController(mContext, controlCallback)
        }
        // The first flag is true only while playing.
        mediaNotification?.show(
            mCurrentState == CURRENT_STATE_PLAYING,
            false,
            false,
            liveBean.channelName,
            liveBean.coverImg
        )
    }

    /**
     * Left empty so the controls are never hidden.
     */
    override fun hideAllWidget() {
        // 不显示任何控件
    }

    /**
     * The shared manager is given the application context before it is returned.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        GSYVideoManager.instance().initContext(context.applicationContext)
        return GSYVideoManager.instance()
    }

    /**
     * Any player held by AudioPlayerManager is released and cleared before this one takes over.
     * Release on audio loss is turned off, so the focus overrides below control pausing and
     * resuming.
     */
    override fun init(context: Context) {
        super.init(context)
        if (AudioPlayerManager.getInstance().getPlayer() != null) {
            AudioPlayerManager.getInstance().getPlayer().releaseVideos()
            AudioPlayerManager.getInstance().setPlayer(null)
        }
        setReleaseWhenLossAudio(false)

        preButton = findViewById(R.id.start_pre)
        nextButton = findViewById(R.id.start_next)
        initButtons()
    }

    override fun getLayoutId(): Int = R.layout.layout_rtf_broadcast_contral

    override fun startPrepare() {
        super.startPrepare()
        // The tag is set after super.startPrepare has run.
        getGSYVideoManager().setPlayTag("RadioDetailPlayer")
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // ignore
    }

    override fun setSecondaryProgress(secProgress: Long) {
        // ignore
    }

    /**
     * From the paused state, playback goes through startButtonLogic instead of the superclass
     * toggle.
     */
    override fun clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            startButtonLogic()
        } else {
            super.clickStartIcon()
        }
    }

    override fun release() {
        super.release()
        mediaNotification?.release()
        mediaNotification = null
    }

    override fun onGankAudio() {
        // Resumes only when the player was not paused at the time of the loss and
        // LiveGSYVideoPlayer.canResume agrees.
        if (resumeOnGain && context != null && LiveGSYVideoPlayer.canResume(context)) {
            GSYVideoManager.onResume()
        }
    }

    override fun onLossTransientAudio() {
        resumeOnGain = currentState != CURRENT_STATE_PAUSE // 如果是暂停状态，那么回来的时候不需要自动恢复
        super.onLossTransientAudio()
    }

    override fun onLossAudio() {
        resumeOnGain = currentState != CURRENT_STATE_PAUSE // 如果是暂停状态，那么回来的时候不需要自动恢复
        super.onLossAudio()
    }

    /**
     * The superclass handles the click first. A fast repeat of the same id then returns early. For
     * example, with 3 entries and playIdx 0, next sets playIdx to 1 and plays it, while previous
     * does nothing.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (ClickUtils.isFastDoubleClick(id)) {
            return
        }
        if (id == R.id.start_pre) {
            if (playIdx >= 1) {
                playItem(--playIdx)
            }
        } else if (id == R.id.start_next) {
            if (playIdx < liveBeans.size-1) {
                playItem(++playIdx)
            }
        }
    }

    /** Re-applies the current state, which restarts the progress timer of a playing player. */
    fun restartTimerTask() {
        setStateAndUi(mCurrentState)
    }

    /**
     * Resets the progress text to 0, dims both buttons and registers this view as their click
     * listener. It runs from init and again on every playItem.
     */
    fun initButtons() {
        setTextAndProgress(0)
        preButton?.let {
            it.imageAlpha = 80
            it.setOnClickListener(this)
        }
        nextButton?.let {
            it.imageAlpha = 80
            it.setOnClickListener(this)
        }
    }

    private val controlCallback: AudioActionListener = object : AudioActionListener {

        // The notification's play button toggles playback. previous and next do nothing.
        override fun playOrPause() {
            clickStartIcon()
        }

        override fun previous() {}

        override fun next() {}

        override fun openDetail() {
            // Brings to the front the first of up to 100 running tasks whose top activity belongs
            // to this package.
            val am = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (runningTask in am.getRunningTasks(100)) {
                if (runningTask.topActivity!!.packageName == mContext.packageName) {
                    am.moveTaskToFront(runningTask.id, 0)
                    break
                }
            }
        }

        override fun close() {
            // release also releases the notification and clears it.
            release()
        }

    }


    /**
     * updatePlayData is called from playItem before setup, and updatePlayState is called on every
     * start-icon update.
     */
    interface PlayListener {
        fun updatePlayData(liveBean: RTFLiveBean)
        fun updatePlayState()
    }

}
