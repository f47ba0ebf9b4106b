/*
 * A routed activity whose integer type chooses both its header title and the
 * ExaminationListFragment it embeds in fl_content. initData binds the header views, injects type
 * through ARouter, and then builds the fragment with the same type. onCreate makes the status bar
 * transparent, pushes the header below it, and sets the title. Night-mode events recreate the
 * page.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.DensityUtils2
import app.filepicker.StatusBarUtils
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.NightModeEvent
import com.dravator.basic.me.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/me/activity/ExaminationListActivity")
open class ExaminationListActivity: BaseActivity<Nothing>() {

    @JvmField
    @Autowired
    var type: Int = 0

    private lateinit var headLayout: View

    private lateinit var backIcon: View

    private lateinit var backButton: View

    private lateinit var titleView: TextView

    /**
     * backIcon and backButton are both bound to the same iv_back view.
     */
    private fun setupViews(rootView: View) {

        backIcon = rootView.findViewById(R.id.iv_back)
        titleView = rootView.findViewById(R.id.tv_title)
        headLayout = rootView.findViewById<View>(R.id.cl_head)
        backButton = rootView.findViewById(R.id.iv_back)
        backButton.setOnClickListener {
            onViewClick(it)
        }

    }

    /**
     * The activity finishes only when the clicked view is iv_back.
     */
    private fun onBackClick(view: View) {
        if (view.id == R.id.iv_back) {
            finish()
        }
    }

    private fun onViewClick(view: View) {
        onBackClick(view)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_list_examination
    }

    /**
     * Each of the types 1 to 5 maps to its own title; for example, type 3 returns the third
     * string. Any other value returns an empty string.
     */
    fun getTitleText(): String {
        if (type == 1) {
            return "固定答题"
        } else if (type == 2){
            return "随机答题"
        } else if (type == 3){
            return "闯关答题"
        } else if (type == 4){
            return "专项答题"
        } else if (type == 5){
            return "答题记录"
        }
        return ""
    }

    //切换夜间模式后重建页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNightMode(event: NightModeEvent?) {
        recreate()
    }

    override fun initData() {
        val rootView = floatWindowView
        setupViews(rootView)
        // Injection has to come before the fragment is built so that the fragment receives the
        // injected type rather than 0.
        ARouter.getInstance().inject(this)
        showFragment(
            R.id.fl_content,
            ARouter.getInstance().build("/me/activity/ExaminationListFragment")
                .withInt("type", type)
                .navigation() as Fragment?
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // headLayout and titleView are lateinit fields set in initData. The code after
        // super.onCreate therefore depends on initData having already run.
        StatusBarUtils.setTransparentStatusBar(this)

        // The cast requires headLayout's parent to be a LinearLayout. The status bar height is
        // added to the header's existing top margin.
        val layoutParams: LinearLayout.LayoutParams = headLayout.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin += DensityUtils2.getStatusBarHeight(this)
        headLayout.layoutParams = layoutParams

        titleView.text = getTitleText()
        
    }

}
