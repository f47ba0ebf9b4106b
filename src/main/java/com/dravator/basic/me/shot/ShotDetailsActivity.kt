/*
 * Hosts a shot detail page. It shows a ShotDetailsFragment for the id received through the router,
 * with back and share buttons in the title bar. ARouter injection must fill shotId before the
 * fragment is created. The share button delegates to the fragment, and the fragment (or other
 * callers) can toggle the empty view and the share button through the two public methods. The
 * shared video player is paused, resumed and released along with the activity, and the back key
 * first leaves full-screen video.
 */
package com.dravator.basic.me.shot

import android.content.Intent
import android.view.View
import android.widget.ImageButton

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.me.R
import com.shuyu.gsyvideoplayer.GSYVideoManager

@Route(path = "/me/ShotDetailActivity")
open class ShotDetailsActivity : BaseActivity<Nothing>() {


    /**
     * Filled from the "SHOT_ID" extra by the generated injector; it stays null when the extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "SHOT_ID")
    var shotId: String? = null

    private lateinit var emptyLayout: EmptyLayout

    private lateinit var leftBtn: ImageButton
    private lateinit var rightBtn: ImageButton
    private lateinit var leftBtnFl: View
    private lateinit var rightBtnFl: View
    private var shotFragment: ShotDetailsFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_shot_detail
    }

    override fun initData() {
        // Views are found inside floatWindowView rather than through the activity, so that view
        // must already hold the title bar and the empty layout.
        bindViews(floatWindowView)
        // Must run before newInstance below, otherwise the fragment is created with a null shotId.
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_share_black)
        emptyLayout.setErrorType(2)
        val fragment = ShotDetailsFragment.newInstance(shotId)
        shotFragment = fragment
        showFragment(R.id.fl_content, fragment)

    }

    private fun bindViews(view: View) {
        leftBtn = view.findViewById(R.id.left_btn)
        rightBtn = view.findViewById(R.id.right_btn)
        emptyLayout = view.findViewById(R.id.empty_view)

        // These use the same ids as the buttons, so they are the same views; clicks are told apart
        // by id in handleButtonClick.
        leftBtnFl = view.findViewById(R.id.left_btn)
        rightBtnFl = view.findViewById(R.id.right_btn)

        leftBtnFl.setOnClickListener(::onLeftButtonClick)
        rightBtnFl.setOnClickListener(::onRightButtonClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so that its share flows get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When full-screen video is showing, the first back press only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player after the page is gone so that no video keeps playing.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    fun showEmptyView(type: Int) {
        emptyLayout.setErrorType(type)
    }


    private fun onLeftButtonClick(view: View){
        handleButtonClick(view)
    }

    private fun onRightButtonClick(view: View) {
        handleButtonClick(view)
    }

    /**
     * The left id closes the page. The right id asks the fragment to share and does nothing if no
     * fragment has been created.
     */
    private fun handleButtonClick(view: View) {
        when(view.id){
            R.id.left_btn -> finish()
            R.id.right_btn -> shotFragment?.setShare()
        }
    }

    fun showShareBtn(show :Boolean){
        rightBtn.visibility = if(show) View.VISIBLE else View.GONE
    }

}
