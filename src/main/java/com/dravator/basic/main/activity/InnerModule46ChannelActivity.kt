/*
 * Shows the child channels of one channel code as swipeable pages with a tab indicator, plus back
 * and avatar buttons. initParams injects channelCode through ARouter, initWidget binds a pager
 * adapter to the fragments list, and initData starts loadChannels. loadChannels requests the
 * channel list, rebuilds channelBeans and fragments together and rebuilds the navigator. The two
 * lists are index-aligned: tab i shows channelBeans[i].name and page i is fragments[i]. onRetry is
 * the empty view's reload action and runs loadChannels again.
 */
package com.dravator.basic.main.activity

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityChannelInnermodule46Binding
import com.dravator.basic.main.widget.Main2ChannelTitleView
import app.user.UserManager
import app.ecard.ApiUrls
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import statuslayout.EmptyLoadHelper
import app.filepicker.IndicatorBinder
import viewstyle.TextViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.filepicker.ChannelFragmentFactory
import app.filepicker.NavigationHelper

@Route(path = "/main/InnerModule46ChannelActivity")
class InnerModule46ChannelActivity : BaseViewBindingActivity<ActivityChannelInnermodule46Binding>() {

    /**
     * ARouter.inject fills this from the route extras; when it is absent it stays null and is sent
     * to the request as is.
     */
    @Autowired(name = "channelCode")
    var channelCode: String? = null

    private val channelBeans = ArrayList<ChannelBean>()
    private val fragments = ArrayList<Fragment>()

    private var pagerAdapter: NewsFragmentStateAdapter? = null


    override fun initParams(bundle: Bundle?): Boolean {
        // Injection runs before super.initParams so channelCode is set before the base setup
        // continues.
        ARouter.getInstance().inject(this)
        return super.initParams(bundle)
    }

    override fun buildEmptyLoad(): EmptyLoadHelper {
        return EmptyLoadHelper.builder().setTarget(viewBinding.empty)
            .setOnReloadListener { onRetry() }
            .build()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val bind = viewBinding
        bind.ivBack.setOnClickListener {
            finish()
        }
        // A logged-in user opens a user center page: life tenants get a URL formatted with the
        // user id, and other tenants get a fixed page. Otherwise the login page opens.
        bind.ivAvatar.setOnClickListener {
            // 根据是否登录，跳转不同页面
            if (UserManager.getInstance().isLogin()) {
                val userCenterUrl = if (TenantUtils.isLifeTenant()) {
                    String.format(ApiUrls.MAPPS_URL_XA_LIFE_USER_DETAIL, UserManager.getInstance().getUserId())
                } else {
                    "https://common.newsclient.example/statics/h5-smart-information/index.html#/pages/personal/personal"
                }
                NavigationHelper.openUrlWithLogin(context, userCenterUrl)
            } else {
                NavigationHelper.openLogin(context)
            }
        }
        if (UserManager.getInstance().isLogin()) {
            ImageLoader2.loadImage(
                3,
                context,
                bind.ivAvatar,
                UserManager.getInstance().getUserInfo().headimg,
                R.drawable.ic_circle_replace,
                R.drawable.ic_user_default
            )
        } else {
            TextViewUtils.loadDrawable(bind.ivAvatar, R.drawable.ic_user_default)
        }
        // The adapter receives the same list instance that loadChannels clears and refills, and
        // setFragments is called again after each load.
        pagerAdapter = NewsFragmentStateAdapter(supportFragmentManager).apply {
            setFragments(fragments)
        }
        bind.vpContent.adapter = pagerAdapter
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them
        // when they scroll away.
        bind.vpContent.offscreenPageLimit = 10
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadChannels()
    }

    private fun loadChannels() {
        // The loading view stays until the callback shows content or the empty view; the request
        // may be answered from cache.
        emptyLoad.showLoading()
        val params = ChannelListParams().apply {
            code = channelCode
            setUseCache(true)
        }
        ChannelApi.requestChannelList(context, params) { result ->
            val list = result.list
            // On a null or empty result only the empty view is shown; tabs and pages from an
            // earlier load are left as they were.
            if (list.isNullOrEmpty()) {
                emptyLoad.showEmpty()
                return@requestChannelList
            }
            emptyLoad.showContent()
            // Both lists are cleared and refilled in one loop so their indexes stay aligned.
            channelBeans.clear()
            fragments.clear()
            for (channelBean in list) {
                channelBeans.add(channelBean)
                val fragment = ChannelFragmentFactory.create(context, channelBean)
                fragments.add(fragment)
            }
            // A new navigator is built on each load so the tab count and titles match the new
            // list.
            viewBinding.magicIndicator.navigator = CommonNavigator(context).apply {
                adapter = createNavigator()
            }
            // Links the indicator to the pager so swiping and tab selection stay in step.
            IndicatorBinder.bind(viewBinding.magicIndicator, viewBinding.vpContent)
            // The non-null assertion relies on initWidget having created the adapter before this
            // callback runs.
            pagerAdapter!!.setFragments(fragments)
        }
    }

    private fun createNavigator(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {

            /**
             * The tab count comes from channelBeans, which always has the same length as fragments
             * after a load.
             */
            override fun getCount(): Int {
                return channelBeans.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return CustomLinePageIndicator(context).apply {
                    setColors(AppThemeInstance.getInstance().getThemeColor2())
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return Main2ChannelTitleView(context).apply {
                    this.normalColor = ContextCompat.getColor(context, R.color.black_p40)
                    this.selectedColor = ContextCompat.getColor(context, R.color.black)
                    this.setNeedBold(true)
                    this.setTextSize(16f)
                    this.text = channelBeans[index].name
                    // Tapping a tab jumps to the matching page without a smooth-scroll animation.
                    this.setOnClickListener { viewBinding.vpContent.setCurrentItem(index, false) }
                }
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        loadChannels()
    }
}
