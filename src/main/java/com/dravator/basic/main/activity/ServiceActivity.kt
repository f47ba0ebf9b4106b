/*
 * Shows a service list inside the fl_content container under a title bar, with the title taken
 * from the passed news item's style card or from a default string. initData does the setup in
 * order: it binds views, pads the title bar below the status bar, injects router extras, reads the
 * animation flag and sets the title. It then picks a fragment route from the open-market and
 * tenant flags and passes the title along. The fragment is added only when fl_content holds none,
 * so a recreated screen keeps the restored one. finish() plays the close animation only when the
 * caller asked for it.
 */
package com.dravator.basic.main.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.filepicker.StatusBarUtils
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R

@Route(path = "/main/activity/ServiceActivity")
/**
 * Description: 服务页
 */
class ServiceActivity : BaseActivity<Nothing>() {

    @Autowired
    @JvmField
    var newsItemBean: NewsItemBean? = null

    lateinit var titleView: TextView
    lateinit var contentLayout: FrameLayout
    lateinit var rightBtn: ImageButton
    @JvmField
    var contentFragment: Fragment? = null

    /**
     * Read from the "isAnimation" intent extra in initData, defaulting to false, and checked in
     * finish().
     */
    @JvmField
    var isAnimation = false

    /**
     * The lookups go through the given view, so this must run before titleView, contentLayout or
     * rightBtn are touched; initData calls it first.
     */
    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title_tv)
        contentLayout = view.findViewById(R.id.fl_content)
        rightBtn = view.findViewById(R.id.right_btn)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_service
    }

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // Enter animation 0 means the screen underneath appears without animation while
        // R.anim.activity_close plays on this leaving screen.
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initData() {
        bindViews(floatWindowView)
        val llTitleContainer = findViewById<View>(R.id.ll_title_container)
        StatusBarUtils.addStatusBarHeightPadding(this, llTitleContainer)
        // Injection must come before newsItemBean is read on the next lines, or the title would
        // always fall back to the default.
        ARouter.getInstance().inject(this)
        isAnimation = intent.getBooleanExtra("isAnimation", false)
        // Any null bean, null style card or empty card title falls back to R.string.hot_services.
        if (newsItemBean != null && newsItemBean!!.getStyleCardBean() != null
            && !TextUtils.isEmpty(newsItemBean!!.getStyleCardBean().getTitle())

        ) {
            titleView.text = newsItemBean!!.getStyleCardBean().getTitle()
        }else{
            titleView.text = resources.getString(R.string.hot_services)
        }


        // The right button acts as the back button.
        rightBtn.setOnClickListener { view: View -> onBackClick(view) }

        StatusBarUtils.setDarkStatusIcons(this)

        // After recreation the FragmentManager has already restored the fragment, so the null
        // check below avoids adding a second copy.
        contentFragment = supportFragmentManager.findFragmentById(R.id.fl_content)

        // initialize the fragment.
        if (contentFragment == null) {
            // The default route is used in the open market and when no tenant flag matches; the
            // flags are tried in order and the first true one wins, e.g. with both
            // useServiceListPage and useCustomServicePage true the result is
            // HJServiceListFragment.
            var url = "/main/serviceListFragment"
            if (!AppThemeInstance.getInstance().isInOpenMarket(activity)) {
                if (TenantUtils.useServiceListPage()) {
                    url = "/main/HJServiceListFragment"
                } else if (TenantUtils.useCustomServicePage()) {
                    url = "/main/SjServiceFragment"
                } else if (TenantUtils.useGovernmentServicePage() ) {
                    url = "/main/GovernmentServiceFragment"
                } else if (TenantUtils.useServicePageWithoutTitle()) {
                    // Only the DG page hides the title container, yet the title text is still sent
                    // as serviceTitle.
                    llTitleContainer.visibility = View.GONE
                    url = "/main/DGServiceFragment"
                }
            }
            // titleView.text is read here, after the title was set above, so the fragment gets the
            // same title the bar would show.
            contentFragment = ARouter.getInstance()
                .build(url)
                    .withString("tabName", "activity")
                    .withBoolean("isDetaild", true)
                    .withString("serviceTitle", titleView.text.toString())
                .navigation() as Fragment

            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            supportFragmentManager.beginTransaction().add(R.id.fl_content, contentFragment!!).commitAllowingStateLoss()
        }
    }
}
