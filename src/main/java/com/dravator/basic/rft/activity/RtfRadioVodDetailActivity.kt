/*
 * Hosts a tabbed ViewPager2 of on-demand program pages built from a ProgramBean taken from the
 * intent extras. Whenever the first page is selected or left, it restyles the title bar, the tabs
 * and the status bar. initData fetches program info and writes the name and share URL into that
 * same bean, which onShareClick later reads. A VodProgramBean received through
 * ChangeVodProgramEvent takes precedence for sharing. Playback tagged "RadioDetailPlayer" is
 * paused when the app goes to the background, flagged in isPlaying and resumed in onResume, and
 * all videos are released on destroy.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.RTFRadioVodDetailPageAdapter
import com.dravator.basic.rft.databinding.ActivityRftRadioVodDetailBinding
import com.dravator.xinhuasdk.base.AppStateMonitor
import io.reactivex.Observer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.Disposable
import api.ApiService
import app.filepicker.ShareManager2
import app.filepicker.StatusBarUtils

@Route(path = "/rft/RftRadioVodDetailActivity")
class RtfRadioVodDetailActivity : BaseTitleActivity<ActivityRftRadioVodDetailBinding>() {

    /**
     * Set from the KEY_DATA parcelable, or built from the programId and channelId extras, so it is
     * non-null once initWidget has run; the pager adapter and ProgramInfoObserver share this same
     * instance.
     */
    private var program: ProgramBean? = null
    private var vodId: String? = null
    /**
     * Assigned only by onEvent; once non-null, sharing uses it instead of program.
     */
    private var vodProgram: VodProgramBean? = null
    /**
     * Obtained in onCreate; pauseRadioIfPlaying does nothing while it is null.
     */
    private var networkMonitor: AppStateMonitor? = null

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        program = intent?.getParcelableExtra("KEY_DATA")
        vodId = intent?.getStringExtra("vodId")
        // Falls back to a bean holding only ids, so its name and share URL stay null until the
        // program-info request fills them.
        if (this.program == null) {
            val program = ProgramBean()
            program.id = intent?.getStringExtra("programId")
            program.channelId = intent?.getStringExtra("channelId")
            this.program = program
        }
        val b = viewBinding
        b.ivBack.setOnClickListener { onBackClick(it) }
        b.ivShare.setOnClickListener { onShareClick(it) }
        // The transparent status bar lets content draw beneath it, so the title bar is pushed down
        // by the status bar height.
        val lp = b.llTitleBar.layoutParams
        (lp as RelativeLayout.LayoutParams).topMargin = DensityUtils2.getStatusBarHeight(this)

        val viewPager = b.viewPager
        val pagerAdapter = RTFRadioVodDetailPageAdapter(this, this.program, vodId)
        viewPager.adapter = pagerAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // On page 0 the pager is aligned to the parent top, so its content runs under a
                // white-tinted title bar with light status icons. Every other page places the
                // pager below ll_title_bar and switches to black tints and dark status icons.
                if (position == 0) {
                    val color = ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.white)
                    b.ivBack.setColorFilter(color)
                    b.ivShare.setColorFilter(color)
                    b.tlTabs.setTabTextColors(
                        ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.white_p40),
                        color
                    )
                    // For this tenant the first page shows no tab indicator at all, because it is
                    // painted transparent.
                    if (TenantUtils.isTenantX()) {
                        b.tlTabs.setSelectedTabIndicatorColor(
                            ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.transparent)
                        )
                    } else {
                        b.tlTabs.setSelectedTabIndicatorColor(color)
                    }

                    val llp = b.viewPager.layoutParams as RelativeLayout.LayoutParams
                    llp.removeRule(RelativeLayout.BELOW)
                    llp.addRule(RelativeLayout.ALIGN_PARENT_TOP)

                    StatusBarUtils.setLightStatusIcons(this@RtfRadioVodDetailActivity)
                } else {
                    val color = ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.black)
                    b.ivBack.setColorFilter(color)
                    b.ivShare.setColorFilter(color)
                    b.tlTabs.setTabTextColors(
                        ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.alpha_60_black),
                        color
                    )
                    b.tlTabs.setSelectedTabIndicatorColor(color)

                    val llp = b.viewPager.layoutParams as RelativeLayout.LayoutParams
                    llp.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    llp.addRule(RelativeLayout.BELOW, R.id.ll_title_bar)

                    StatusBarUtils.setDarkStatusIcons(this@RtfRadioVodDetailActivity)
                }
            }
        })
        // Tab titles come from bindTabTitle, and attach() is called after the adapter is set so
        // the mediator can create one tab per page.
        TabLayoutMediator(b.tlTabs, viewPager) { tab, position ->
            bindTabTitle(viewPager, tab, position)
        }.attach()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onShareClick(view: View?) {
        // A tap that ClickUtils reports as too fast is ignored, so repeated taps do not open
        // several share sheets.
        if (ClickUtils.isFastClick()) {
            return
        }

        val vodProgram = vodProgram
        if (vodProgram == null) {
            val program = program
            // Before a successful program-info response, a bean built from ids has neither name
            // nor share URL, and the tap does nothing.
            if (program != null && program.programName != null && program.shareUrl != null) {
                share(program.id, program.programName, program.shareUrl, shareImg = program.cover)
            }
        } else {
            vodProgram.apply {
                share(id, title, shareUrl, summary, coverImg)
            }
        }
    }

    /**
     * Builds a ShareInfo with the fixed type 23 and passes it to ShareManager2; the summary and
     * image may be null.
     */
    fun share(
        id: String,
        shareTitle: String,
        shareUrl: String,
        shareSummary: String? = null,
        shareImg: String? = null
    ) {
        val shareInfo = ShareInfo().also { shareInfo ->
            shareInfo.id = id
            shareInfo.sharePic = shareImg
            shareInfo.shareUrl = shareUrl
            shareInfo.shareTitle = shareTitle
            shareInfo.shareSummary = shareSummary
            shareInfo.type = 23
        }
        ShareManager2.getInstance().share(activity, shareInfo, false)
    }

    /**
     * Public accessor to the pager for code outside this activity.
     */
    val viewPage: ViewPager2
        get() = viewBinding.viewPager

    private fun bindTabTitle(viewPager: ViewPager2, tab: TabLayout.Tab, position: Int) {
        // The position indexes this string array directly, so the array needs at least as many
        // entries as the adapter has pages.
        val channels = viewPager.resources.getStringArray(R.array.rtf_on_demand_detail_channels)
        tab.text = channels[position]
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val programBean = program
        if (programBean != null) {
            val service = RetrofitManager.getInstance().create(ApiService::class.java)
            val params = RTFProgramInfoParams().also { params ->
                params.programId = programBean.id
            }

            // The request runs on the io scheduler, its result is delivered on the main thread,
            // and it is bound to the lifecycle through RxLifecycleUtils.
            service.getProgramInfo(params.mapNotNull).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(ProgramInfoObserver(programBean))
        }
    }

    /**
     * True only while this screen has paused the detail player itself, so onResume resumes only
     * playback that it stopped.
     */
    var isPlaying = false

    /**
     * Writes the response into the given bean in place instead of returning a result; a failed
     * result and any error are ignored, so the bean keeps its previous fields.
     */
    class ProgramInfoObserver(private val bean: ProgramBean) :
        Observer<RTFLiveInfoResult> {
        override fun onNext(result: RTFLiveInfoResult) {
            if (result.isSuccess) {
                // Falls back to the channel name, so an empty programName with channelName "X"
                // yields "X".
                bean.programName =
                    if (TextUtils.isEmpty(result.programName)) result.channelName else result.programName
                bean.shareUrl = result.shareUrl
                // A bean of type 2 is tracked as "26", and any other type as "27".
                AppStatisticUtils.getInstance().trackContentView(
                    bean.id, (if (2 == bean.type) 26 else 27).toString()
                )
            }
        }

        override fun onComplete() {}

        override fun onSubscribe(disposable: Disposable) {}

        override fun onError(throwable: Throwable) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkMonitor = AppStateMonitor.getInstance(BaseApplication.instance())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player, not just the one on this screen.
        GSYVideoManager.releaseAllVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeVodProgramEvent) {
        vodProgram = event.getVodProgramBean()
    }


    override fun onPause() {
        super.onPause()
        // The check is deferred, and the player is paused only if the monitor then reports the app
        // as in the background, so pausing for in-app navigation leaves playback running.
        viewBinding.ivBack.postDelayed({ pauseRadioIfPlaying() }, 600L)
    }

    // Pauses the detail player once the app has gone to the background, remembering to resume it later.
    private fun pauseRadioIfPlaying() {
        val networkMonitor = networkMonitor
        if (networkMonitor != null && networkMonitor.isInBackground()) {
            val tag = GSYVideoManager.instance().playTag
            if (GSYVideoManager.instance().isPlaying && TextUtils.equals(
                    tag,
                    "RadioDetailPlayer"
                )
            ) {
                isPlaying = true
                GSYVideoManager.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val tag = GSYVideoManager.instance().playTag
        // If another player took the play tag in the meantime, nothing resumes and the flag stays
        // set.
        if (isPlaying && TextUtils.equals(tag, "RadioDetailPlayer")) {
            isPlaying = false
            GSYVideoManager.onResume()
        }
    }
}
