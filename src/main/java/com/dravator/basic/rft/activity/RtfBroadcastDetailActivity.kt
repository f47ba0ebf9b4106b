/*
 * Shows a live broadcast detail screen for the RTFLiveBean passed in the intent. initData asks the
 * server for the live list, picks the entry matching the intent's id (or the first one), and hands
 * the list to the player. The page also fetches a share URL when one is missing. The activity is
 * the player's PlayListener, so the player calls back into updatePlayData and updatePlayState as
 * playback changes. A vertical drag on the blurred background changes the music stream volume and
 * shows a volume overlay while the finger is down.
 */
package com.dravator.basic.rft.activity

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.BlurTransformation
import com.dravator.basic.common.utils.ImageUtils
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.LiveListParams
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams
import com.dravator.basic.dao.model.response.rtf.LiveListResult
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.rft.databinding.ActivityRftBroadcastDetailBinding
import com.dravator.basic.rft.widget.BroadcastDetailPlayer
import com.dravator.basic.common.utils.ImageLoader2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import api.ApiService
import app.filepicker.StatusBarUtils
import app.filepicker.ShareManager2
import schedulers.IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import le.hide
import le.show
import kotlin.math.abs
import kotlin.math.min

@Route(path = "/rft/RtfBroadcastDetailActivity")
class RtfBroadcastDetailActivity :
    BaseViewBindingActivity<ActivityRftBroadcastDetailBinding>(),
    BroadcastDetailPlayer.PlayListener {

    /**
     * Lazy, so the intent is read on first use rather than at construction. The value is null when
     * the extra is absent.
     */
    private val liveBeanLazy = lazy { resolveLiveBean(this) }
    private val liveBean get() = liveBeanLazy.value

    private var audioManager: AudioManager? = null

    /**
     * 根据手指滑动的Y轴变化量调节音量
     */
    private fun adjustVolume(deltaY: Float) {
        // Fallback only, since initWidget already fetches the service.
        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        val audioManager = audioManager!!
        // Each whole 10 px of drag is one volume step, and the division truncates toward zero. An
        // upward drag of 35 gives +3 and a downward drag of -25 gives -2.
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + (deltaY / 10).toInt()
        val streamMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Clamps to the range 0 to the stream maximum. For example, current 14 plus 3 with a
        // maximum of 15 becomes 15.
        val volume = Math.max(0.0, min(streamVolume.toDouble(), streamMax.toDouble())).toInt()
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        // Progress is a percentage of the maximum. Volume 7 of 15 gives 46.
        viewBinding.volumeProgressbar.progress = (volume.toFloat() / streamMax * 100).toInt()
    }

    private fun onShareClick(binding: ActivityRftBroadcastDetailBinding, activity: RtfBroadcastDetailActivity, view: View) {
        // Builds the share info from the bean the player currently holds, not the one from the
        // intent. Nothing is shared while the player has no bean.
        if (binding.player.getLiveBean() != null) {
            val shareInfo = ShareInfo.getShareInfo(binding.player.getLiveBean())
            ShareManager2.getInstance().share(activity.activity, shareInfo, false, true)
        }
    }

    private fun onBackClick(activity: RtfBroadcastDetailActivity, view: View) {
        activity.finish()
    }

    /**
     * Returns null when the intent or the "RTFLiveBean" extra is missing.
     */
    private fun resolveLiveBean(activity: RtfBroadcastDetailActivity) = activity.intent?.getParcelableExtra<RTFLiveBean>("RTFLiveBean")

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.run {
            // Top padding equal to the status bar height keeps the title bar below the status bar.
            // This is needed because shouldUseTransparentStatusBar returns true.
            flTitleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
            ivVideoShare.setOnClickListener {
                onShareClick(this@run, this@RtfBroadcastDetailActivity, it)
            }
            ivBack.setOnClickListener {
                onBackClick(this@RtfBroadcastDetailActivity, it)
            }
            // Registering here lets the player call updatePlayData and updatePlayState.
            player.setPlayListener1(this@RtfBroadcastDetailActivity)
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

            ivBlurBg.setOnTouchListener(object : View.OnTouchListener {
                // Start point of the current gesture, reset on each ACTION_DOWN.
                private var startY = 0f
                private var startX = 0f

                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startY = event.y
                            startX = event.x
                            // Returning true on DOWN is what makes the view receive the following
                            // MOVE events.
                            return true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val curY = event.y
                            val curX = event.x
                            val deltaY = startY - curY
                            val deltaX = startX - curX

                            // Only a drag that is mostly vertical adjusts the volume. A mostly
                            // horizontal move falls through and returns false.
                            if (abs(deltaX) < abs(deltaY)) {
                                // 上下滑动
                                (activity as? RtfRadioVodDetailActivity)?.viewPage?.isUserInputEnabled = false
                                adjustVolume(deltaY)
                                // Moves the start point by the distance already applied as whole
                                // steps, so a remainder under 10 px carries over to the next MOVE.
                                startY -= (deltaY / 10).toInt() * 10
                                // Resetting X each time means the vertical-versus-horizontal test
                                // only looks at the latest movement.
                                startX = curX
                                volumeView.show()
                                return true
                            }
                        }
                        // Ends the gesture by turning pager input back on and hiding the overlay.
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            (activity as? RtfRadioVodDetailActivity)?.viewPage?.isUserInputEnabled = true
                            volumeView.hide()
                            return true
                        }
                    }
                    return false
                }

            })
        }
    }

    /**
     * Asks the server for the channel's live info and copies its shareUrl into the given bean. The
     * request is bound to the lifecycle, and failures are ignored.
     */
    fun requestLiveInfo(liveBean: RTFLiveBean) {
        val apiService = RetrofitManager.getInstance().create(ApiService::class.java)
        val params = RTFLiveInfoParams().apply {
            channelId = liveBean.id
        }

        apiService.getLiveInfo(params.mapNotNull)
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(object : Observer<RTFLiveInfoResult> {
                override fun onComplete() {}

                override fun onError(throwable: Throwable) {}

                override fun onNext(result: RTFLiveInfoResult) {
                    if (result.isSuccess) {
                        // Changes the bean in place, so anything holding the same instance, such
                        // as the player, sees the new URL.
                        liveBean.shareUrl = result.shareUrl
                    }
                }

                override fun onSubscribe(disposable: Disposable) {}
            })
    }

    private fun loadLiveList() {
        val activity = this
        val params = LiveListParams().apply {
            type = 2
        }
        val apiService = RetrofitManager.getInstance().create(ApiService::class.java)
        apiService.getLiveList(params.mapNotNull)
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(object : Observer<LiveListResult> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(result: LiveListResult) {
                    val list = result.list
                    if (result.isSuccess && list != null && list.isNotEmpty()) {
                        val binding = viewBinding

                        // TextUtils.equals accepts nulls. If there is no intent bean or no id
                        // matches, the first list entry is used.
                        val finalBean = list.find { TextUtils.equals(liveBean?.id, it.id) } ?: list[0]
                        activity.updatePlayData(finalBean)

                        val player = binding.player
                        player.apply {
                            // The index is taken from the same list, so it points at finalBean
                            // before the list and URL are passed to the player.
                            playIdx = list.indexOf(finalBean)
                            setLiveBeanList(list)
                            setUpLazy(finalBean.url, false, null, null, finalBean.channelName)
                            startPlayLogic()
                        }
                    } else {
                        // When the list is empty or the call fails, the page falls back to the
                        // intent's bean so it still shows a title and cover.
                        activity.showLiveInfo()
                    }
                }

                override fun onError(throwable: Throwable) {
                    activity.showLiveInfo()
                }

                override fun onComplete() {
                }

            })
    }

    fun showLiveInfo() {
        viewBinding.run {
            // Does nothing when the intent carried no bean.
            val curLive = liveBean
            curLive?.let {
                // Uses title, while updatePlayData uses channelName.
                tvTitle.text = curLive.title
                ImageLoader2.with(context)
                    .placeholder(com.dravator.basic.rft.R.drawable.vc_default_image_16_9)
                    .load(curLive.coverImg)
                    .into(ivImg)
                Glide.with(context)
                    .load(curLive.coverImg)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(curLive.coverImg, AppConfigUtils.getImageMode())))
                    .into(ivBlurBg)
            }
        }
    }

    /**
     * Runs after initWidget has registered the play listener, so updatePlayData can safely touch
     * the views. loadLiveList runs even when there is no intent bean.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        liveBean?.let {
            if (TextUtils.isEmpty(it.shareUrl)) {
                requestLiveInfo(it)
            }
        }

        loadLiveList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources when the screen is destroyed.
        viewBinding.player.release()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the player's timer only if the player was still playing when the page came
        // back.
        if (viewBinding.player.isInPlayingState) {
            viewBinding.player.restartTimerTask()
        }
    }

    /**
     * Called from loadLiveList and by the player. It requests the share URL only while it is
     * empty, then refreshes the title, cover and blurred background.
     */
    override fun updatePlayData(liveBean: RTFLiveBean) {
        if (TextUtils.isEmpty(liveBean.shareUrl)) {
            requestLiveInfo(liveBean)
        }

        // Skips the view update when context is null.
        context?.let {
            viewBinding.run {
                tvTitle.text = liveBean.channelName
                val coverImg = liveBean.coverImg
                ImageUtils.loadImage(
                    it,
                    ivImg,
                    AppConfigUtils.getImageMode(),
                    coverImg,
                    com.dravator.basic.core.R.drawable.vc_default_image_1_1
                )
                Glide.with(it)
                    .load(coverImg)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(coverImg, AppConfigUtils.getImageMode())))
                    .into(ivBlurBg)
            }
        }
    }

    override fun updatePlayState() {
        // Only states 2, 5, 6 and 7 change the label. Any other state leaves the previous text in
        // place.
        when (viewBinding.player.currentState) {
            2 -> viewBinding.tvState.text = "广播中…"
            5, 6, 7 -> viewBinding.tvState.text = "暂停"
        }
    }

    /**
     * A transparent status bar is why initWidget pads the title bar.
     */
    override fun shouldUseTransparentStatusBar() = true
}
