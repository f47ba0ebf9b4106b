/*
 * Shows one topic's header (title, description and cover image) loaded through
 * QuestionAskViewModel, hosts a TopicSecondFragment for the topic's content, and restyles the
 * toolbar and status bar as the app bar collapses. initParams fills topicId, type and topicTitle
 * from the launch bundle. observeTopicData only requests data when topicId is already set, so it
 * depends on those values being read first. A successful load stores the TopicData, plate code and
 * plate name in fields that share() and the publish button read later. Until that happens, share
 * does nothing and publish passes null plate values.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.utils.ImageLoader2
import app.filepicker.StatusBarUtils
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.luck.picture.lib.tools.ScreenUtils
import app.filepicker.NavigationHelper
import app.filepicker.ShareManager2
import app.user.UserManager
import net.dravator.topics.R
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.TopicActivitySecondTopicBinding
import net.dravator.topics.fragment.TopicSecondFragment
import net.dravator.topics.viewmodel.QuestionAskViewModel

@Route(path = "/topics/TopicSecondActivity")
class TopicSecondActivity :BaseViewBindingActivity<TopicActivitySecondTopicBinding>(){
    var topicId:String? = null
    var type :Int? = null
    var topicTitle:String? = null
    /**
     * Set only by a successful load in handleTopicResult; share() returns without doing anything
     * while it is null.
     */
    var topicData:TopicData? = null
    var plateCode :String? = null//所属论坛
    var plateName :String? = null//所属论坛名称
    override fun getLayoutResId(): Int {
        // The status bar is made transparent with dark icons here, before the base class supplies
        // the layout id.
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDarkStatusIcons(this)
        return super.getLayoutResId()
    }

    override fun initParams(bundle: Bundle?): Boolean {
        topicId = bundle?.getString(KEY_ID)
        // Bundle.getInt returns 0 for a missing key, so type is null only when the whole bundle is
        // null. addTopicFragment falls back to 1 only for null, which means a missing KEY_TYPE
        // reaches the fragment as 0.
        type =  bundle?.getInt(KEY_TYPE)
        topicTitle = bundle?.getString(KEY_TITLE)
        return super.initParams(bundle)
    }

    override fun shouldUseTransparentStatusBar() = true

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        observeTopicData()
        //为状态栏留出顶部边距
        val params = viewBinding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // The top margin equals the status bar height, so the toolbar sits below the transparent
        // status bar.
        params.setMargins(0, ScreenUtils.getStatusBarHeight(activity),0,0)
        viewBinding.toolbar.layoutParams = params
        initListener()
        addTopicFragment()
    }
    private fun initListener() {
        viewBinding.rightBtnNormal.setOnClickListener { share() }
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset:Float = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

            // When the bar is fully collapsed, the toolbar gets an opaque background with dark
            // icons. The rightBtn click listener is set again on every callback in this state.
            if (offset >=1f){
                viewBinding.leftBtn.setImageResource(R.drawable.ic_left_back_black)
                viewBinding.rightBtn.setImageResource(R.drawable.ic_share_black)
                viewBinding.rightBtn.setOnClickListener { share() }
                with(window){
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    statusBarColor = resources.getColor(R.color.login_register_bg)
                }
                StatusBarUtils.setDarkStatusIcons(activity)
                viewBinding.toolbar.setBackgroundColor(resources.getColor(R.color.login_register_bg))
                viewBinding.toolbar.visibility = View.VISIBLE
            }else{
                viewBinding.toolbar.visibility = View.INVISIBLE
                with(window){
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = android.graphics.Color.parseColor("#00000000")
                }
                StatusBarUtils.setLightStatusIcons(activity)
            }
        })
        viewBinding.leftBtn.setOnClickListener{
            finish()
        }
        viewBinding.leftBtnNormal.setOnClickListener {
            finish()
        }
        // Publishing requires login; otherwise the login screen opens. The tag text is the
        // formatted topic title only after a successful load.
        viewBinding.ivPublish.setOnClickListener {
            if (UserManager.getInstance().isLogin()){
                ARouter.getInstance().build("/topics/ReleaseActivity")
                   .withString("TOPIC_ID",topicId)
                   .withString("TOPIC_NAME",viewBinding.tvTag.text.toString())
                    .withString("PLATE_CODE",plateCode)
                    .withString("TOPIC_BBS_NAME",plateName)
                   .navigation()
            }else{
                NavigationHelper.openLogin(activity)
            }
        }
    }

    fun share(){
        if(topicData!=null) {
            //在链接中拼接分享参数
            val param = java.lang.String.format("_xhOutLink=xh&contentType=%d&detailType=2", 41)
            var shareStr: String? = null
            // The share parameters go right after the first '?' and the existing query follows
            // them. For example, "a?x=1" becomes
            // "a?_xhOutLink=xh&contentType=41&detailType=2&x=1", and a URL with no '?' becomes
            // "url?params".
            if (topicData!!.topicUrl.contains("?") ){
                val index = topicData!!.topicUrl.indexOf("?")
                shareStr = topicData!!.topicUrl.substring(0, index + 1) + param + "&" + topicData!!.topicUrl.substring(index + 1)
            }
            else
                shareStr = topicData!!.topicUrl + "?" + param
            val info: ShareInfo = ShareInfo().apply {
                type = 41
                id= topicData!!.id
                sharePic = topicData!!.coverImg
                shareUrl = shareStr
                shareTitle = topicData!!.title
            }
            ShareManager2.getInstance().share(activity,info,false,false)
        }

    }

    fun observeTopicData(){
        topicId?.let {
            // The observer is tied to this activity's lifecycle, and every emitted state is passed
            // to handleTopicResult.
            viewModel.getTopicInfo(it).observe(this) {
                handleTopicResult(it)
            }
        }
    }

    fun addTopicFragment() {
        // The fragment is added only when currentFragment is null, so a repeat call does not stack
        // a second one. A null topicId becomes "" and a null type becomes 1.
        if (currentFragment == null) {
            addFragment(R.id.lj_fragment_topic, TopicSecondFragment.newInstance(topicId ?: "",type?:1),TopicSecondFragment::class.java.simpleName)
        }
    }
    private fun handleTopicResult(state: ResultState<*>) {
        when(state){
            is ResultState.Success<*>->{
                // Only Success is handled. A null response or a null obj leaves the header and the
                // stored fields unchanged, and other states are ignored.
                val data = state.data as TopicConvResponse?
                data?.obj?.let {obj->
                    topicData = obj
                    plateCode = obj.plateCode
                    plateName = obj.plateName
                    with(viewBinding){
                        titleTv.text = obj.title
                        // An empty description hides tvTitle, but the else branch never sets it
                        // back to visible.
                        if (TextUtils.isEmpty(obj.content)){
                            tvTitle.visibility = View.GONE
                        }else{
                            tvTitle.text = obj.content
                        }

                        tvTag.text = getString(R.string.lj_topic_name_format,obj.title)
                        ImageLoader2.setImage(0,titleBg.context,titleBg,obj.coverImg,0f,null,R.drawable.ic_lj_topic_default,R.drawable.ic_lj_topic_default)
                    }
                }
            }
            else->{

            }
        }
    }
    /**
     * viewModels() creates the instance lazily on first access, in observeTopicData, and scopes it
     * to this activity.
     */
    private val viewModel:QuestionAskViewModel by viewModels()
    companion object{
        @JvmField
        val KEY_ID = "KEY_ID"
        @JvmField
        val KEY_TYPE = "KEY_TYPE"
        @JvmField
        val KEY_TITLE = "KEY_TITLE"
        @JvmField
        val KEY_IMG = "KEY_IMG"
        @JvmField
        val KEY_CONTENT = "KEY_CONTENT"
    }
}
