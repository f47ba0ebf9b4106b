/*
 * Shows the vote, entry or survey detail screen for one content item, chosen by contentType.
 * initData injects the route extras, packs contentId, contentType and webUrl (under "contentUrl")
 * into a Bundle, obtains the fragment through ARouter and replaces contentFrame with it.
 * onNewIntent reruns this flow. A login success event relaunches the same route with the same
 * values and finishes this instance. Activity results are forwarded to UMShareAPI.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.news.R
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.SurveyDetailFragment
import com.dravator.basic.news.fragment.VoteDetailFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 投票详情
 *
 */
@Route(path = "/news/voteDetail")
class VoteDetailActivity : BaseActivity<Nothing>() {

    @JvmField
    @Autowired(name = "contentId")
    var contentId: String? = null

    @JvmField
    @Autowired(name = "contentType")
    var contentType = 0

    @JvmField
    @Autowired
    var webUrl: String? = null

    var voteFragment: VoteDetailFragment? = null

    var entryFragment: EntryDetailFragment? = null

    var surveyFragment: SurveyDetailFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_vote_deatil
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        // Each pair selects one fragment: 8 or 1 gives vote, 9 or 2 gives entry, and 10 or 3 gives
        // survey. Any other value, including the default 0, leaves the container untouched.
        when (contentType) {
            8, 1 -> {
                val bundle = Bundle()
                bundle.putString("contentId", contentId)
                bundle.putInt("contentType", contentType)
                bundle.putString("contentUrl", webUrl)
                voteFragment = ARouter.getInstance().build("/news/VoteDetailFragment").with(bundle).navigation() as VoteDetailFragment
                // commitAllowingStateLoss does not throw if state has already been saved, but this
                // replacement can be lost if the activity is then recreated.
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, voteFragment!!).commitAllowingStateLoss()
            }
            9, 2 -> {
                val bundle = Bundle()
                bundle.putString("contentId", contentId)
                bundle.putInt("contentType", contentType)
                bundle.putString("contentUrl", webUrl)
                entryFragment = ARouter.getInstance().build("/news/EntryDetailFragment").with(bundle).navigation() as EntryDetailFragment
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, entryFragment!!).commitAllowingStateLoss()
            }
            10, 3 -> {
                val bundle = Bundle()
                bundle.putString("contentId", contentId)
                bundle.putInt("contentType", contentType)
                bundle.putString("contentUrl", webUrl)
                surveyFragment = ARouter.getInstance().build("/news/SurveyDetailFragment").with(bundle).navigation() as SurveyDetailFragment
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, surveyFragment!!).commitAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent?) {
        // The same extras go back through the route so a fresh screen is built after login.
        // code_flag repeats contentType and is not read by this activity's injection. CLEAR_TOP
        // applies if an instance is already in the task.
        ARouter.getInstance().build("/news/voteDetail")
                .withString("contentId", contentId)
                .withInt("contentType", contentType)
                .withInt("code_flag", contentType)
                .withString("webUrl", webUrl)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the share SDK receive results for flows it started from this activity or
        // its fragments.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, inject would reread the old extras and rebuild the same fragment.
        setIntent(intent)
        initData()
    }
}
