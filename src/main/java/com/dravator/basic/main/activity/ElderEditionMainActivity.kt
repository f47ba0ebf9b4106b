/*
 * Shows a two-column grid of large-print menu entries and opens each tapped entry according to the
 * current tenant. initWidget writes the large word size and the aging flag, and enterMainPage
 * writes the normal values back before routing to the main page. The base class builds the list
 * from getLayoutManager, getDividerItemDecoration and getRecyclerAdapter. initData picks a label
 * array by tenant, and onItemClick matches the tapped label against string resources, so the array
 * contents and the when branches must use the same strings. Leaving through back needs two presses
 * less than 3000 ms apart.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ElderEditionColumnAdapter
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import app.filepicker.NavigationHelper
import player.AudioPlayerManager

@Route(path = "/main/ElderEditionMainActivity")
class ElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    override fun shouldUseTransparentStatusBar(): Boolean = true

    /**
     * Uptime in milliseconds of the last back press that only showed the toast; it starts at 0, so
     * the first press is measured against device boot.
     */
    private var lastBackPressTime: Long = 0L

    override fun onRetry() {
    }


    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // 切换到大字体模式
        SpUtils.putInt(this, "WORD_SIZE", 4)
        // These two writes pair with enterMainPage, which stores 2 and false, so both places must
        // change together.
        SpUtils.putBoolean(context, "KEY_AGING_VERSION", true)
        // The non-null assertion assumes super.initWidget has already created the binding.
        viewBinding!!.btEnter.setOnClickListener {
            enterMainPage()
        }
        viewBinding!!.ivSearchBar.setOnClickListener {
            openSearch()
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        // The first argument is the column count and must stay equal to the 2 spans in
        // getLayoutManager; the spacing is 14dp converted to pixels for this screen.
        return GridSpacingItemDecoration(
            2,
            DeviceUtils.dp2px(
                this, 14f
            ).toInt(), false
        )
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return ElderEditionColumnAdapter(context)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The default array is replaced for opera tenants, and venue and life tenants share one
        // array; opera is checked first, so it wins if both checks would hold.
        var dataList = resources.getStringArray(R.array.older_column_name_list).toList()
        if (TenantUtils.isOperaTenant()) {
            dataList = resources.getStringArray(R.array.zssm_older_column_name_list).toList()
        } else if (TenantUtils.isVenueTenant() || TenantUtils.isLifeTenant()) {
            dataList = resources.getStringArray(R.array.shsj_older_column_name_list).toList()
        }
        // setList replaces the adapter contents, so the grid shows exactly the chosen array.
        adapter.setList(dataList)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val now = SystemClock.uptimeMillis()
        // Example: a press at 10,000 ms followed by one at 12,500 ms differs by 2,500 and exits; a
        // second press at 14,000 ms differs by 4,000, so the toast shows again and 14,000 is
        // stored.
        if (now - lastBackPressTime < 3000) {
            // The player is released and the manager destroyed before finish; super.onBackPressed
            // is never called.
            AudioPlayerManager.getInstance().getPlayer()?.release()
            AudioPlayerManager.destroy()
            finish()
        } else {
            lastBackPressTime = now
            ToastUtils2.show(R.string.main_string_exit)
        }
    }

    /**
     * Labels with no matching branch do nothing; a venue tenant gets the life-tenant label array
     * but falls through to the last branch here.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        if (TenantUtils.isOperaTenant()) {
            // getItem returns the label string, and when compares it by equality with each
            // resolved string resource.
            val clickText = adapter.getItem(position)
            when (clickText) {
                getString(R.string.watch_the_news) -> {
                    NavigationHelper.openChannelByAlias(this, "XinWen")
                }

                getString(R.string.watch_tv) -> {
                    NavigationHelper.openChannelByAlias(this, "KanDianShi")
                }

                getString(R.string.watching_yue_opera) -> {
                    NavigationHelper.openChannelByAlias(this, "kanyueju")
                }

                getString(R.string.qh_live) -> {
                    NavigationHelper.openChannelByAlias(this, "ZhiBo")
                }

                getString(R.string.health_and_wellness) -> {
                    NavigationHelper.openChannelByAlias(this, "jiankangyangsheng")
                }

                getString(R.string.integral_mall) -> {
                    NavigationHelper.openUrlWithLogin(
                        this,
                        "https://activity.publisher.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID"
                    )
                }
            }
        } else if (TenantUtils.isLifeTenant()) {
            val clickText = adapter.getItem(position)
            when (clickText) {
                getString(R.string.watch_the_news) -> {
                    NavigationHelper.openChannelByAlias(this, "tj")
                }

                getString(R.string.cloud_radio) -> {
                    NavigationHelper.openUrlWithLogin(
                        context,
                        "MediaConvergenceXinhua-broadcast"
                    )
                }

                getString(R.string.watch_tv) -> {
                    NavigationHelper.openChannel(
                        context,
                        ChannelBean().apply {
                            name = getString(R.string.watch_tv)
                            channelType = 1
                            sourceType = "rft"
                            rftType = 3
                        }
                    )
                }

                getString(R.string.integral_mall) -> {
                    NavigationHelper.openUrlWithLogin(
                        this,
                        "https://activity.publisher.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID"
                    )
                }
            }
        } else {
            // This branch serves venue tenants and every tenant not matched above.
            val clickText = adapter.getItem(position)
            when (clickText) {
                getString(R.string.watch_the_news) -> {
                    NavigationHelper.openChannelByAlias(this, "zhengqing")
                }

                getString(R.string.cloud_radio) -> {
                    NavigationHelper.openChannel(
                        context,
                        ChannelBean().apply {
                            name = getString(R.string.cloud_radio)
                            channelType = 1
                            sourceType = "rft"
                            rftType = 4
                        }
                    )
                }

                getString(R.string.cloud_payment) -> {
                    NavigationHelper.openUrlWithLogin(this, "https://mcn-api.publisherapp.example/index.html#/pages/pay_system/pay_index")
                }

                getString(R.string.watch_tv) -> {
                    NavigationHelper.openChannel(
                        context,
                        ChannelBean().apply {
                            name = getString(R.string.watch_tv)
                            channelType = 1
                            sourceType = "rft"
                            rftType = 3
                        }
                    )
                }

                getString(R.string.cloud_reservation) -> {
                    NavigationHelper.openUrlWithLogin(
                        context,
                        "https://activity.publisher.example/statics/cloud-venues-h5/index.html#/?lesseeCode=shsj&app=application-o2o"
                    )
                }

                getString(R.string.integral_mall) -> {
                    NavigationHelper.openUrlWithLogin(
                        this,
                        "https://activity.publisher.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID"
                    )
                }
            }
        }
    }

    /**
     * 恢复普通版字号并跳转到主页
     */
    private fun enterMainPage() {
        // Reverses the values written in initWidget so the normal edition starts with the normal
        // word size.
        SpUtils.putInt(this, "WORD_SIZE", 2)
        SpUtils.putBoolean(this, "KEY_AGING_VERSION", false)
        ARouter.getInstance().build("/main/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP). //关闭其余所有，复用栈顶
            navigation(this)
        // finish ensures this page closes even when the main page was not already below it in the
        // task.
        finish()
    }


    private fun openSearch() {
        // No context is passed to navigation, so ARouter starts the search page from its own
        // context; the extras select news search opened from the home news path.
        ARouter.getInstance().build("/main/searchActivity").withString("toolType", "news")
            .withBoolean("is_home_news", true).navigation()
    }
}
