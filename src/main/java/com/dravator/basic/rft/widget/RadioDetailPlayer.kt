package com.dravator.basic.rft.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import player.AudioPlayerManager

/**
 * Plays the on-demand programmes of a radio programme one after another: previous/next step
 * through the list, 15 seconds back/forward seek in the current one.
 */
class RadioDetailPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var playIdx = 0

    private var playListener: PlayListener? = null

    private val programBeans: MutableList<VodProgramBean> = mutableListOf()

    fun setProgramBeanList(list: List<VodProgramBean>) {
        programBeans.clear()
        programBeans.addAll(list)
    }

    fun setPlayListener1(playListener: PlayListener) {
        this.playListener = playListener
    }

    /** The id of the programme at playIdx, or null while the list does not reach it. */
    fun getPlayId(): String? = programBeans.getOrNull(playIdx)?.id

    /** Re-applies the current state, which restarts the progress timer of a playing player. */
    fun restartTimerTask() {
        setStateAndUi(mCurrentState)
    }

    override fun getLayoutId(): Int = R.layout.layout_rtf_broadcast_contral

    override fun init(context: Context) {
        super.init(context)
        if (AudioPlayerManager.getInstance().getPlayer() != null) {
            AudioPlayerManager.getInstance().getPlayer().releaseVideos()
            AudioPlayerManager.getInstance().setPlayer(null)
        }
        for (id in intArrayOf(R.id.start_pre, R.id.start_next, R.id.iv_fast_rewind_15, R.id.iv_fast_forward_15)) {
            // The layout starts -15 s / +15 s gone (a live stream has no position); a replay shows them.
            findViewById<View>(id)?.apply { setOnClickListener(this@RadioDetailPlayer); visibility = View.VISIBLE }
        }
    }

    override fun startPrepare() {
        super.startPrepare()
        getGSYVideoManager().setPlayTag("RadioDetailPlayer")
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        playItem(playIdx + 1)
    }

    override fun updateStartImage() {
        (mStartButton as? ImageView)?.setImageResource(
            if (mCurrentState == CURRENT_STATE_PLAYING) R.drawable.video_vertical_stop else R.drawable.ic_pause
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (ClickUtils.isFastDoubleClick(id)) {
            return
        }
        when (id) {
            R.id.start_pre -> playItem(playIdx - 1)
            R.id.start_next -> playItem(playIdx + 1)
            R.id.iv_fast_rewind_15 -> seekTo(maxOf(0L, currentPositionWhenPlaying - 15_000))
            R.id.iv_fast_forward_15 -> seekTo(minOf(duration, currentPositionWhenPlaying + 15_000))
        }
    }

    /** Plays the programme at idx when the list has one there; the listener shows it first. */
    private fun playItem(idx: Int) {
        val bean = programBeans.getOrNull(idx) ?: return
        playIdx = idx
        playListener?.onProgramChanged(bean)
        setUp(bean.playUrl, true, "")
        startPlayLogic()
    }

    interface PlayListener {
        fun onProgramChanged(programBean: VodProgramBean)
    }
}
