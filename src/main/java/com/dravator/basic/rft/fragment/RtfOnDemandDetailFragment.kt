/*
 * Shows the detail page for one on-demand radio program and plays its episodes in an embedded
 * player. `initData` requests the program's episode list. It picks the episode whose id matches
 * `vodId`, or else the first one, then passes it to `onProgramChanged` to update the header and
 * starts the player. If the request fails or the list is empty, `bindHeader` shows the program's
 * own name and cover instead. The play-list dialog and the player hold the same episode list and
 * `playIdx`, which `OnDemandSelectListener` and the dismiss listener keep in step. A vertical drag
 * on the blurred background changes the music volume and stops the host ViewPager from paging
 * until the finger lifts.
 */
package com.dravator.basic.rft.fragment

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.BlurTransformation
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.rft.R
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity
import com.dravator.basic.rft.databinding.FragmentRftOnDemandBinding
import com.dravator.basic.rft.widget.OnDemandListDialog
import com.dravator.basic.rft.widget.RadioDetailPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import mj.c_2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import api.ApiService
import app.filepicker.StatusBarUtils
import kotlin.math.max
import kotlin.math.min

class RtfOnDemandDetailFragment : BaseTitleFragment<FragmentRftOnDemandBinding>(),
    RadioDetailPlayer.PlayListener {

    /**
     * Handles a tap in the play-list dialog. It first copies the dialog's items into the player,
     * so that `playIdx` and the dialog positions refer to the same list.
     */
    private class OnDemandSelectListener(
        val dialog: OnDemandListDialog,
        val fragment: RtfOnDemandDetailFragment
    ) : OnDemandListDialog.OnDemandListener {
        override fun onProgramClick(programBean: VodProgramBean) {
            val list = dialog.items
            val player = fragment.viewBinding.player
            player.setProgramBeanList(list)

            // If the tapped bean is not in `items`, `indexOf` gives -1, and -1 is what gets stored
            // as `playIdx` in the else branch.
            val startIndex = list.indexOf(programBean)
            // When the tapped episode is the one already loaded, the start button's own click
            // handling runs instead of a new `setUp`, and the dialog stays open.
            if (startIndex == player.playIdx) {
                player.startButton.performClick()
            } else {
                fragment.onProgramChanged(programBean)
                player.playIdx = startIndex
                player.setUp(programBean.playUrl, true, "")
                // Playback starts 50 ms later through a posted click, after `setUp` has loaded the
                // new URL with caching on.
                player.postDelayed({
                    player.startButton.performClick()
                }, 50)
                dialog.dismiss()
            }
        }
    }

    /**
     * Filled in `initWidget`; `changeVolume` fetches it again if it is still null.
     */
    private var audioManager: AudioManager? = null

    /**
     * Both lazy values come from the arguments written by `newInstance`, and are null if the
     * fragment has no arguments.
     */
    private val programBean: ProgramBean? by lazy {
        arguments?.getParcelable<ProgramBean>(KEY_DATA)
    }

    private val vodId: String? by lazy {
        arguments?.getString(VOD_ID)
    }

    /**
     * Created on first use. That happens on a play-list click or on the first player callback,
     * because every callback set in `initWidget` calls `refreshItem` on it.
     */
    private val listDialog by lazy {
        OnDemandListDialog().apply {
            programBean?.id?.also {
                setProgramId(it)
            }

            setOnDemandListener(OnDemandSelectListener(this, this@RtfOnDemandDetailFragment))

            // On dismiss, the player takes the dialog's items again, so both keep the same order
            // even if the dialog changed its list.
            setOnDismissListener {
                this@RtfOnDemandDetailFragment.viewBinding.player.setProgramBeanList(items)
            }
        }
    }


    companion object {
        private const val KEY_DATA = "KEY_DATA"
        private const val VOD_ID = "vodId"

        /**
         * The only path shown that fills `KEY_DATA` and `VOD_ID`; `vodId` may be null, in which
         * case the first episode is chosen.
         */
        @JvmStatic
        fun newInstance(programBean: ProgramBean, vodId: String?): RtfOnDemandDetailFragment =
            RtfOnDemandDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DATA, programBean)
                    putString(VOD_ID, vodId)
                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Only the first page of up to 50 episodes is requested, so a `vodId` beyond that page
        // falls back to the first episode.
        val params = VodProgramListParams()
        params.pageNum = 1
        params.pageSize = 50

        programBean?.id?.also {
            params.programId = it
        }

        RetrofitManager.getInstance().create(ApiService::class.java)
            .getVodProgramList(params.getMapNotNull())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(object : Observer<VodProgramListResult> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(result: VodProgramListResult) {
                    if (result.isSuccess) {
                        val list = result.list
                        if (!list.isNullOrEmpty()) {

                            // Example: with `vodId` "b" and ids [a, b, c], program is b and
                            // `playIdx` is 1. With a null or unknown `vodId`, program is list[0]
                            // and `playIdx` is 0.
                            val program = list.firstOrNull {
                                TextUtils.equals(vodId, it.id)
                            } ?: list[0]

                            onProgramChanged(program)

                            viewBinding.player.run {

                                playIdx = list.indexOf(program)
                                setProgramBeanList(list)

                                setUp(program.playUrl, true, "")
                                startPlayLogic()

                                AppStatisticUtils.getInstance().trackArticleOpen(
                                    "视听/云电台",
                                    programBean?.programName,
                                    program.playUrl
                                )
                            }

                            // Returning here skips `bindHeader`. The fallback header runs only for
                            // an unsuccessful result, an empty or null list, or `onError`.
                            return
                        }
                    }

                    bindHeader()
                }

                override fun onError(throwable: Throwable) {
                    bindHeader()
                }

                override fun onComplete() {
                }
            })
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        titleBar.visibility = View.GONE
        viewDivider.visibility = View.GONE

        // Marks the episode now playing before the dialog opens.
        viewBinding.tvPlayList.setOnClickListener {
            listDialog.setSelectedId(viewBinding.player.getPlayId())
            listDialog.showDialog(childFragmentManager)
        }

        val player = viewBinding.player
        player.setPlayListener1(this)
        // Each of these playback events refreshes the dialog row for the current play id, so its
        // playing state follows the player.
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                listDialog.refreshItem(player.getPlayId())
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                super.onClickResume(url, *objects)
                listDialog.refreshItem(player.getPlayId())
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                listDialog.refreshItem(player.getPlayId())
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
                listDialog.refreshItem(player.getPlayId())
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                listDialog.refreshItem(player.getPlayId())
            }
        })


        viewBinding.ivImg.layoutParams.let {
            val params = it as RelativeLayout.LayoutParams
            // Example: on a 1080 px wide screen the cover is 864 px wide. It sits below the status
            // bar plus 88 dp.
            params.width = (DensityUtils.getScreenWidth(context) * 0.8).toInt()
            params.topMargin =
                (StatusBarUtils.getStatusBarHeight(context) + DensityUtils.dp2px(context, 88f)).toInt()
        }

        audioManager =
            context!!.run { getSystemService(Context.AUDIO_SERVICE) as AudioManager } // 音频服务;

        viewBinding.ivBlurBg.setOnTouchListener(
            object : View.OnTouchListener {
                var startX = 0f
                var startY = 0f
                override fun onTouch(v: View?, ev: MotionEvent): Boolean {

                    // Returning true on DOWN keeps the later MOVE and UP events coming to this
                    // view.
                    when (ev.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = ev.x
                            startY = ev.y
                            return true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val endY = ev.y
                            val endX = ev.x

                            // Positive when the finger moves up, because y grows downward. So
                            // dragging up raises the volume and dragging down lowers it.
                            val distanceY: Float = startY - endY
                            // The drag counts as vertical only when it moved more on y than on x.
                            // Mostly horizontal moves fall through and return false.
                            if (Math.abs(startX - endX) < Math.abs(distanceY)) {
                                // 垂直滑动调节音量时禁止 ViewPager 横向滑动
                                (activity as? RtfRadioVodDetailActivity)?.run {
                                    this.viewPage?.isUserInputEnabled = false
                                }

                                changeVolume(distanceY)
                                // Once a volume step has been applied, reset the start point so the
                                // next move event is measured from this one, not from ACTION_DOWN.
                                if (Math.abs(distanceY) >= 10) {
                                    // A move under 10 px gives offset 0 in `changeVolume`, so the
                                    // start point is kept and small moves add up. A 25 px move
                                    // applies 2 steps and moves the start point fully, so the 5 px
                                    // remainder is dropped.
                                    startX = endX
                                    startY = endY
                                }

                                le.ViewUtils.show(viewBinding.volumeView)
                                return true
                            }
                        }

                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            // 恢复 ViewPager 横向滑动
                            (activity as? RtfRadioVodDetailActivity)?.run {
                                this.viewPage?.isUserInputEnabled = true
                            }

                            // Paging is turned back on and the volume overlay hidden for both UP
                            // and CANCEL, so an interrupted gesture does not leave the ViewPager
                            // locked.
                            le.ViewUtils.hide(viewBinding.volumeView)
                            return true
                        }
                    }

                    return false
                }
            }
        )
    }

    override fun onDestroyView() {
        viewBinding.run {
            // The player is released before the base class tears down the view.
            player.release()
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The player's timer task restarts only if it is still playing when the fragment comes
        // back.
        if (viewBinding.player.isInPlayingState) {
            viewBinding.player.restartTimerTask()
        }
    }

    /**
     * Called from the dialog listener and `initData`, and also as the player's `PlayListener`
     * callback. The event is posted even when the fragment is detached, but the views change only
     * while `context` is non-null.
     */
    override fun onProgramChanged(programBean: VodProgramBean) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ChangeVodProgramEvent(programBean))
        viewBinding.run {
            context?.also { c ->
                tvTitle.text = programBean.title
                // The episode's `period` is shown as text through `DateUtils2.formatPeriod`.
                tvTime.text = DateUtils2.formatPeriod(programBean.period)

                val cover = programBean.coverImg
                c_2
                    .d(c)
                    .Q(R.drawable.vc_default_image_16_9)
                    .O(cover)
                    .M(ivImg)

                // The same cover URL is drawn blurred into the background. The blur radius comes
                // from app config.
                Glide.with(c)
                    .load(cover)
                    .apply(
                        RequestOptions
                            .bitmapTransform(
                                BlurTransformation(
                                    cover,
                                    AppConfigUtils.getBlurRadius()
                                )
                            )
                    )
                    .into(ivBlurBg)
            }
        }
    }

    /**
     * Fallback header from the program passed in the arguments; it does nothing if that is null.
     */
    private fun bindHeader() {
        viewBinding.run {
            programBean?.also { bean ->
                tvTitle.text = bean.programName

                // Uses `cover_s` unless it is null or empty, and `cover` otherwise.
                val cover = if (TextUtils.isEmpty(bean.cover_s)) bean.cover else bean.cover_s
                c_2
                    .d(context)
                    .Q(R.drawable.vc_default_image_16_9)
                    .O(cover)
                    .M(ivImg)

                Glide.with(context)
                    .load(cover)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(cover, AppConfigUtils.getBlurRadius())))
                    .into(ivBlurBg)
            }
        }
    }

    private fun changeVolume(distanceY: Float) {

        if (null == audioManager) {
            audioManager =
                context!!.run { getSystemService(Context.AUDIO_SERVICE) as AudioManager } // 音频服务
        }

        // 获取当前媒体音量
        audioManager!!.run {
            // Every 10 px of drag is one volume step, truncated toward zero: 35 gives 3, and -19
            // gives -1.
            val offset = (distanceY / 10).toInt()
            val newVolume: Int = this.getStreamVolume(AudioManager.STREAM_MUSIC) + offset
            val maxVolume = this.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val lower: Double = max(0.0, newVolume.toDouble())
            // Clamped to 0..max. Example: current 5, max 15, offset 3 gives 8. Current 3 with
            // offset -8 gives -5, which becomes 0.
            val volume: Double = min(lower, maxVolume.toDouble())
            // Flags 0 sets the volume without showing the system volume panel or playing a sound.
            this.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), 0)

            val perCentVolume: Float = volume.toFloat() / maxVolume
            // Progress is a percentage of the maximum: a volume of 8 out of 15 gives 0.533, so the
            // bar shows 53.
            viewBinding.volumeProgressbar.progress = (perCentVolume * 100).toInt()
        }
    }
}
