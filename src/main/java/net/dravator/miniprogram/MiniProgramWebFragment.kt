/*
 * Hosts a web page or mini program described by the MPWebBean argument, and builds its title bar,
 * progress bar and error view around the web view. parseArguments reads the bean first;
 * initWebView then binds views and, once per view lifetime, sets up buttons from the bean's type
 * and title and from URL query flags, styles the progress bar and loads the page. Callbacks from
 * the base fragment then update the title, progress and error state, while share data reported by
 * the mini program bar builds up in shareInfo. onClick serves every title bar button: it closes,
 * goes back through web history or opens the share menu through the bridge.
 */
package net.dravator.miniprogram

import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.dravator.client.bridge.data.ShareData
import com.google.gson.Gson
import net.dravator.miniprogram.beans.MPShareInfo
import net.dravator.miniprogram.beans.MPWebBean
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.BridgeDispatcher
import net.dravator.miniprogram.core.MiniProgramActivity
import net.dravator.miniprogram.core.MiniProgramNavBar
import net.dravator.miniprogram.core.MiniProgramWebView
import org.json.JSONException
import org.json.JSONObject

class MiniProgramWebFragment : BaseWebFragment() {

    // 布局视图
    private lateinit var container: RelativeLayout

    //左侧菜单
    lateinit var leftButton: ImageButton

    //标题栏
    lateinit var titleView: TextView

    // 右侧相关
    lateinit var rightButton: ImageButton
    lateinit var rightTextView: TextView
    lateinit var shareButton: ImageButton

    lateinit var rightLayout: LinearLayout
    lateinit var rightLayoutCapsule: LinearLayout


    lateinit var rightCapsuleButton: ImageView
    lateinit var shareCapsuleButton: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: LinearLayout
    /**
     * Set only in parseArguments; it is lateinit, so any read before that throws.
     */
    lateinit var webBean: MPWebBean
    /**
     * Decides whether page titles replace the title text; defaults to true when the argument is
     * absent.
     */
    private var flowWebTitle = false
    /**
     * Guards the one-time setup in initWebView; onDestroyView clears it so the next view is set up
     * again.
     */
    var initialized = false
    lateinit var topTitleLayout: FrameLayout

    /**
     * These four flags come from URL query keys, each true only for the value 1, and go to the nav
     * bar's theme when a mini program page starts.
     */
    private var hideMiniCapsule = false
    private var hideMiniShare = false
    private var hideMiniClose = false
    private var disableMiniShare = false

    /**
     * Taken from the hgWebShareTitle query value; when set, it wins over the page title in a share
     * built by onClick.
     */
    var shareTitle: String? = null

    /**
     * Null when the layout has no view with the navBar ID; every use checks for this.
     */
    private var navBar: MiniProgramNavBar? = null
    /**
     * Share data reported through onShareInfoUpdated; when present, onClick shares it instead of
     * building data from the page.
     */
    private var shareInfo: MPShareInfo? = null

    override fun initWebView(savedInstanceState: Bundle?) {
        super.initWebView(savedInstanceState)

        // Views are looked up again on every call, but the setup below runs once until
        // onDestroyView resets the flag.
        bindViews(rootView)
        if (!initialized) {
            initialized = true
            webView = rootView.findViewById<MiniProgramWebView>(R.id.webView)

            emptyView.setOnClickListener (::reloadPage)

            UiUtils.applyStatusBarPadding(mContext, topTitleLayout)

            // The back button starts hidden; only the type cases below that show it make it
            // visible.
            leftButton.setVisibility(View.INVISIBLE)

            leftButton.setImageResource(R.drawable.mp_ic_back_black)
            // The type cases change only visibility and icons, and unlisted types keep the
            // defaults above. Later steps can still hide what a case shows: type 4 shows share,
            // but showOutlinkMenu=0 in the URL hides it again.
            when (webBean.type) {
                1 -> {
                    leftButton.setVisibility(View.VISIBLE)
                    rightButton.setVisibility(View.GONE)
                }

                4, 20 -> {
                    leftButton.setVisibility(View.VISIBLE)
                    rightButton.setImageResource(R.drawable.mp_icon_close_black)
                    rightButton.setVisibility(View.VISIBLE)
                    shareButton.setVisibility(View.VISIBLE)
                }

                13 -> {
                    leftButton.setVisibility(View.VISIBLE)
                    rightTextView.setVisibility(View.VISIBLE)
                    val params = titleView.getLayoutParams() as ViewGroup.LayoutParams
                    // Gives the title a fixed width of 320 dp while the right text is shown.
                    params.width = UiUtils.dpToPx(mContext, 320f)
                    titleView.setLayoutParams(params)
                    shareButton.setVisibility(View.GONE)
                }

                14 -> {
                    leftButton.setVisibility(View.GONE)
                    rightButton.setVisibility(View.GONE)
                    shareButton.setVisibility(View.GONE)
                }

                18 -> {
                    leftButton.setVisibility(View.VISIBLE)
                    rightButton.setImageResource(R.drawable.mp_icon_close_black)
                    rightButton.setVisibility(View.VISIBLE)
                    shareButton.setVisibility(View.GONE)
                }

                3, 19, 21 -> {
                    topTitleLayout.setVisibility(View.GONE)
                }
            }
            //设置标题
            if (!TextUtils.isEmpty(webBean.title)) {
                titleView.setText(webBean.title)
                titleView.setVisibility(View.VISIBLE)
                // These two fixed titles hide the share button, whatever the type case set.
                if (TextUtils.equals(webBean.title, "安全中心") || TextUtils.equals(
                        webBean.title, "积分排行"
                    )
                ) {
                    shareButton.setVisibility(View.GONE)
                }
            }
            val url = webBean.getUrl()
            if (!TextUtils.isEmpty(url)) {
                if (MiniProgramUtils.isMicroCode(url)) {
                    topTitleLayout.setVisibility(View.GONE)
                    progressBar.setVisibility(View.GONE)
                    emptyView.setVisibility(View.GONE)
                    // The mini program's own bar takes the title bar's place: its name, capsule and share info.
                    webView.setMiniProgramPageStartListener { appBean ->
                        navBar?.let { bar ->
                            bar.visibility = View.VISIBLE
                            bar.appBean = appBean
                            bar.setTitle(appBean.appName)
                            bar.setBackClickListener { onClick(leftButton) }
                            bar.setShareClickListener(::onClick)
                            // The hideMini fields are read when the listener runs, not when it is
                            // set, so values from the query loop below count once they are parsed.
                            bar.applyTheme(appBean.capsuleStyle, hideMiniCapsule, hideMiniClose, hideMiniShare, disableMiniShare)
                            // Seeds or updates shareInfo with the bar's share data, through the
                            // same merge the base callbacks use.
                            onShareInfoUpdated(bar.shareInfo)
                        }
                    }
                }
                // Query keys are handled one by one in the map's iteration order; unknown keys are
                // ignored.
                val map = parseUrlParams(url)
                for (key in map.keys) {
                    var value = map[key]
                    if (TextUtils.equals(key, "hideTopView")) {
                        if (!TextUtils.isEmpty(value)) {
                            // Trimming lets a value such as " 1 " still count as 1.
                            value = value!!.trim { it <= ' ' }
                        }
                        if (TextUtils.equals("1", value)) {
                            topTitleLayout.setVisibility(View.GONE)
                        } else {
                            topTitleLayout.setVisibility(View.VISIBLE)
                        }
                        // Status bar padding and style are checked only when hideTopView is
                        // present, and by substring on the whole URL. So showStatusBar matches in
                        // two spellings, and any statusBarStyle value that starts with 2 takes the
                        // first branch.
                        if (url.contains("showStatusBar=1") || url.contains("showstatusbar=1")) {
                            UiUtils.applyStatusBarPadding(mContext, container)
                        }
                        if (url.contains("statusBarStyle")) {
                            if (url.contains("statusBarStyle=2")) {
                                val activity = activity as androidx.appcompat.app.AppCompatActivity
                                UiUtils.setStatusBarLightMode(activity, false)
                                UiUtils.setMeizuStatusBarDark(activity, false)
                                UiUtils.setLightStatusBarFlag(activity, false)
                            } else {
                                val activity = activity as androidx.appcompat.app.AppCompatActivity
                                UiUtils.setStatusBarLightMode(activity, true)
                                UiUtils.setMeizuStatusBarDark(activity, true)
                                UiUtils.setLightStatusBarFlag(activity, true)
                            }
                        }
                    } else if (TextUtils.equals(key, "showOutlinkMenu")) {
                        // Any value other than 1 hides share, an empty one included; without this
                        // key, share stays as set above.
                        if (!TextUtils.equals("1", value)) {
                            shareButton.setVisibility(View.GONE)
                        }
                    } else if (TextUtils.equals(key, "hgWebShareTitle")) {
                        if (!TextUtils.isEmpty(value)) {
                            shareTitle = value
                        }
                    } else if (TextUtils.equals(key, "xhWebShareImage")) {
                        TextUtils.isEmpty(value)
                    } else if (TextUtils.equals(key, "hideCloseButton")) {
                        if (TextUtils.equals("1", value)) {
                            rightButton.setVisibility(View.GONE)
                        }
                    } else if (TextUtils.equals(key, "hideProgressBar")) {
                        if (TextUtils.equals("1", value)) {
                            progressBar.setVisibility(View.GONE)
                        }
                    } else if (TextUtils.equals(key, "hideMiniCapsule")) {
                        hideMiniCapsule = TextUtils.equals("1", value)
                    } else if (TextUtils.equals(key, "hideMiniClose")) {
                        hideMiniClose = TextUtils.equals("1", value)
                    } else if (TextUtils.equals(key, "hideMiniShare")) {
                        hideMiniShare = TextUtils.equals("1", value)
                    } else if (TextUtils.equals(key, "disableMiniShare")) {
                        disableMiniShare = TextUtils.equals("1", value)
                    }
                }
            }
                // The bar's drawable uses a white background layer, a white secondary layer and a
                // theme-colored progress layer clipped from the left, so the colored width follows
                // the progress level.
                val color = CCMPSDK.getAppThemeColor()
                val backgroundDrawable: Drawable = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = 0f
                }

                val secondaryDrawable: Drawable = GradientDrawable().apply {
                    setColor(Color.WHITE)  // 次要进度也用白色
                    cornerRadius = 0f
                }

                val progressDrawable: Drawable = GradientDrawable().apply {
                    setColor(color)  // 主进度条颜色
                    cornerRadius = 0f
                }
                // 创建 LayerDrawable 并设置各层
                val layers = arrayOf(
                    backgroundDrawable,
                    secondaryDrawable,
                    ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                )

                // ProgressBar looks up these layer IDs to find which layer's level to update for
                // progress and secondary progress.
                val layerDrawable = LayerDrawable(layers).apply {
                    setId(0, android.R.id.background)        // 背景
                    setId(1, android.R.id.secondaryProgress) // 次要进度
                    setId(2, android.R.id.progress)          // 主进度
                }

                // 应用到 ProgressBar
                progressBar.setProgressDrawable(layerDrawable)
            val pageUrl = webBean.getUrl()
            if (!TextUtils.isEmpty(pageUrl)) {
                // For activity type 1, the page is not loaded here and the empty view shows
                // instead, as it does for an empty URL.
                if(ActivityUtils.getActivityType(mActivity) == 1){
                    webView.setVisibility(View.GONE)
                    emptyView.setVisibility(View.VISIBLE)
                    progressBar.setVisibility(View.GONE)
                }else{
                    webView.setVisibility(View.VISIBLE)
                    webView.loadUrl(pageUrl)
                }
            } else {
                emptyView.setVisibility(View.VISIBLE)
            }

            val currentActivity = mActivity
            if (currentActivity is MiniProgramActivity) {
                WindowUtils.applyWindowFlags(currentActivity.getWindow());
            }
        }
    }

    /**
     * The bean argument is required and the double-bang throws when it is missing; the title flag
     * defaults to true.
     */
    override fun parseArguments() {
        webBean = arguments!!.getParcelable<MPWebBean>("KEY_WEB_BEAN")!!
        flowWebTitle = arguments!!.getBoolean("KEY_FLOW_WEB_TITLE", true)
        webBean.getUrl()
    }

    /**
     * Dispatches by view ID; the nav bar's back button also lands here, because its listener
     * passes leftButton.
     */
    fun onClick(view: View ) {
        val id = view.getId()
        if (id == R.id.right_btn || id == R.id.right_btn_capsule) {
            // Both close buttons finish the activity at once, without going through web history.
            mActivity!!.finish()
        } else if (id == R.id.left_btn) {
            // Back walks the web history first and closes the activity only when no history is
            // left.
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                closeActivity()
            }
        } else if (id == R.id.share_btn || id == R.id.rightMore || id == R.id.share_btn_capsule) {
            if (webBean != null && mActivity != null) {
                val info = MPShareInfo()
                // With no reported share info, the share is built from the current page, using its
                // URL and falling back to the bean's URL when the page has none.
                if (shareInfo == null) {
                    var shareUrl = webView.getUrl()
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareUrl = webBean.getUrl()
                    }
                    info.setShareUrl(shareUrl)
                    if (TextUtils.isEmpty(shareTitle)) {
                        // The page title is skipped when it is empty or appears inside the share
                        // URL, as when a page shows its address as its title; the bean's title is
                        // used instead.
                        val title = webView.getTitle()
                        info.setShareTitle(
                            if (TextUtils.isEmpty(title) || shareUrl.contains(title)) webBean.title else title
                        )
                    } else {
                        info.setShareTitle(shareTitle)
                    }
                } else {
                    // Held share info only gets an empty URL filled from the bean; its other
                    // fields are sent unchanged.
                    if (TextUtils.isEmpty(shareInfo!!.getShareUrl())) {
                        shareInfo!!.setShareUrl(webBean.getUrl())
                    }
                }
                // The share board of the app's business handler, as the page's ShowShareMenu opens it.
                val share = shareInfo ?: info
                // The callback's success body is empty, so nothing follows once the menu is
                // dispatched.
                BridgeDispatcher.dispatch(mActivity!!, "ShowShareMenu", Gson().toJsonTree(
                    ShareData(share.shareTitle, share.shareSummary, share.shareUrl, share.sharePic)
                ), object : BridgeCallback {
                    override fun success(data: Any?) {}
                })
            }
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.mp_fragment_url
    }

    /**
     * Gives the bridge the bounds of the nav bar's right container in dp, or null when there is no
     * nav bar. Top and bottom have the status bar height added, while left, right, width and
     * height are converted as measured. On a JSONException, the fields put so far are still
     * returned.
     */
    override fun getBridgeParams(): JSONObject? {
        if (navBar != null) {
            val rightContainer = navBar!!.rightContainer
            val position = JSONObject()
            try {
                position.put(
                    "width", UiUtils.pxToDp(
                        mContext,
                        rightContainer.getWidth().toFloat()
                    )
                )
                position.put(
                    "height", UiUtils.pxToDp(
                        mContext,
                        rightContainer.getHeight().toFloat()
                    )
                )
                position.put(
                    "top", UiUtils.pxToDp(
                        mContext,
                        (rightContainer.getTop() + UiUtils.getStatusBarHeight()).toFloat()
                    )
                )
                position.put(
                    "right", UiUtils.pxToDp(
                        mContext,
                        rightContainer.getRight().toFloat()
                    )
                )
                position.put(
                    "bottom", UiUtils.pxToDp(
                        mContext,
                        (rightContainer.getBottom() + UiUtils.getStatusBarHeight()).toFloat()
                    )
                )
                position.put(
                    "left", UiUtils.pxToDp(
                        mContext,
                        rightContainer.getLeft().toFloat()
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return position
        }
        return null
    }

    /**
     * Returns the bean that the page-start listener handed to the nav bar, or null without a nav
     * bar.
     */
    override fun getPageData(): Any? {
        return if (navBar != null) {
            navBar!!.appBean
        } else null
    }

    /**
     * Hides the progress bar, and hides the empty view except for activity type 1, where the empty
     * state is left showing.
     */
    override fun setupViews() {

        progressBar.setVisibility(View.GONE)
        if(ActivityUtils.getActivityType(mActivity) != 1){
            emptyView.setVisibility(View.GONE)
        }
        if (mActivity is MiniProgramActivity) {
            WindowUtils.applyActivityWindowFlags(getActivity());
        }
    }

    private fun closeActivity() {
        val currentActivity = mActivity
        if (currentActivity != null) currentActivity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Lets the next initWebView run its one-time setup again on the new views.
        initialized = false
    }

    /**
     * Retries from the empty view. For activity type 1, it only shows the empty state again;
     * otherwise it reloads the bean's URL with a timestamp query key appended, so the request URL
     * differs from the last one.
     */
    private fun reloadPage(view: View) {
        if (webView != null && !TextUtils.isEmpty(webBean.getUrl())) {
            if(ActivityUtils.getActivityType(mActivity) == 1){
                webView.setVisibility(View.GONE)
                emptyView.setVisibility(View.VISIBLE)
                progressBar.setVisibility(View.GONE)
            }else{
                webView.setVisibility(View.VISIBLE)
                emptyView.setVisibility(View.GONE)
                val pageWebView = webView
                val url1 = webBean.getUrl()
                if (!TextUtils.isEmpty(url1)) {
                    // 追加时间戳参数后重新加载
                    val builder = StringBuilder()
                    builder.append(url1)
                    // A URL that already has a query gets &, and any other gets ?, before the
                    // stamp.
                    if (url1!!.contains("?")) {
                        builder.append("&")
                    } else {
                        // A last slash at index 7 or lower means there is no path: for a bare
                        // https host, the last slash is the second slash of the scheme, at index
                        // 7, so a slash is added before the ?. A URL with a path has its last
                        // slash past 7 and gets only the ?.
                        if (url1.lastIndexOf("/") <= 7) {
                            builder.append("/")
                        }
                        builder.append("?")
                    }
                    // The current milliseconds become the key, with the value 1, for example
                    // ?<millis>=1 at the end.
                    builder.append(System.currentTimeMillis()).append("=1")
                    pageWebView!!.loadUrl(builder.toString())
                }
            }
        }
    }

    /**
     * Follows page titles only when the flow flag is on and the fragment is attached; a null title
     * gives the nav bar an empty string.
     */
    override fun onPageTitleChanged(title: String?) {
        if (flowWebTitle && getActivity() != null) {
            titleView.setText(title)
            if (navBar != null) {
                navBar!!.setTitle(title ?: "")
            }
        }
    }

    override fun onPageProgress(progress: Int) {
        // Only these two codes switch to the error view; any other value leaves the views as they
        // are.
        if (progress == -2 || progress == -6) {
            webView.setVisibility(View.GONE)
            emptyView.setVisibility(View.VISIBLE)
            progressBar.setVisibility(View.GONE)
        }
    }

    /**
     * Finds the title bar views and sends every button to onClick; the plain right layout is shown
     * and the capsule layout is hidden.
     */
    private fun bindViews(view: View) {
        container = view.findViewById<RelativeLayout>(R.id.container)
        leftButton = view.findViewById<ImageButton>(R.id.left_btn)
        titleView = view.findViewById<TextView>(R.id.title_tv)
        rightButton = view.findViewById<ImageButton>(R.id.right_btn)
        rightTextView = view.findViewById<TextView>(R.id.right_tv)
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)

        topTitleLayout = view.findViewById<FrameLayout>(R.id.ll_top_title)
        shareButton = view.findViewById<ImageButton>(R.id.share_btn)
        rightLayout = view.findViewById<LinearLayout>(R.id.right_layout)
        rightLayoutCapsule = view.findViewById<LinearLayout>(R.id.right_layout_capsule)

        view.findViewById<View>(R.id.right_line_capsule)
        shareCapsuleButton = view.findViewById<ImageView>(R.id.share_btn_capsule)
        rightCapsuleButton = view.findViewById<ImageView>(R.id.right_btn_capsule)

        val video = view.findViewById<FrameLayout>(R.id.fl_video)
        // Null when the layout has no view with this ID, which is why navBar is nullable.
        navBar = view.findViewById(R.id.navBar)

        emptyView = rootView.findViewById<LinearLayout>(R.id.empty_view)
        val errorImage = rootView.findViewById<ImageView>(R.id.img_error_layout)
        val errorText = rootView.findViewById<TextView>(R.id.tv_error_layout)
        rightButton.setOnClickListener(::onClick)
        rightTextView.setOnClickListener(::onClick)
        leftButton.setOnClickListener(::onClick)
        shareButton.setOnClickListener(::onClick)
        shareCapsuleButton.setOnClickListener(::onClick)
        rightCapsuleButton.setOnClickListener(::onClick)
        rightLayout.setVisibility(View.VISIBLE)
        rightLayoutCapsule.setVisibility(View.GONE)
    }

    /**
     * Shows or hides only the nav bar's back button, following the passed visibility.
     */
    override fun onVisibilityChanged(show: Boolean) {
        if (navBar != null) {
            navBar!!.setBackVisibility(if (show) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The passed value is used as the progress. At 100 or more the bar hides, and because only a
     * visible bar is updated, later calls change nothing after that.
     */
    override fun onNavigationBarChanged(navColor: Int) {
        if(ActivityUtils.getActivityType(mActivity) != 1) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setProgress(navColor)
                progressBar.setVisibility(if (navColor >= 100) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * The first info received is kept as the object passed in. Later ones overwrite its picture,
     * title, summary and URL in place, and its mini icon and introduction only when type is 1, so
     * earlier mini fields survive updates of other types.
     */
    override fun onShareInfoUpdated(shareInfo: MPShareInfo?) {
        if (this.shareInfo == null) {
            this.shareInfo = shareInfo
        } else {
            this.shareInfo!!.sharePic = shareInfo!!.sharePic
            this.shareInfo!!.shareTitle = shareInfo.shareTitle
            this.shareInfo!!.shareSummary = shareInfo.shareSummary
            this.shareInfo!!.shareUrl = shareInfo.shareUrl
            if (shareInfo.type == 1) {
                this.shareInfo!!.miniIcon = shareInfo.miniIcon
                this.shareInfo!!.miniIntroduction = shareInfo.miniIntroduction
            }
        }
    }

}
