/*
 * Shows a two-column grid of column names loaded from a string array and opens a channel by a
 * fixed alias when a name is tapped. The search bar opens the search screen with tool type "news".
 * While this screen is set up it stores WORD_SIZE 4, and the enter button writes WORD_SIZE 2 and
 * KEY_AGING_VERSION false before routing to "/main/main". Back must be pressed twice within 3000
 * ms to stop audio and close.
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
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.JYQHElderEditionColumnAdapter
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import app.filepicker.NavigationHelper
import player.AudioPlayerManager

@Route(path = "/main/JYQHElderEditionMainActivity")
class JYQHElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {
    //按下时间
    @JvmField
    var lastBackPressTime: Long = 0

    /**
     * Two spans in a vertical grid, so adapter items fill rows of two, left to right.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return JYQHElderEditionColumnAdapter(context)
    }

    /**
     * The span count of 2 matches getLayoutManager, and the 14 dp gap is converted to whole pixels
     * for the current screen density.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return GridSpacingItemDecoration(
                2, DeviceUtils.dp2px(
                this,
                14f
        ).toInt(), false
        )
    }

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The !! throws if the base class has not created the binding before initWidget runs.
        viewBinding!!.apply {
            btEnter.setOnClickListener { view: View -> onEnterButtonClick(view) }
            ivSearchBar.setOnClickListener { view: View -> onSearchBarClick(view) }
        }
    }

    /**
     * The stored settings are written before navigating, so the main screen reads the standard
     * values. CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task instead of
     * stacking a new one, and finish() keeps this screen from being returned to.
     */
    private fun onEnterButtonClick(view: View) {
        // 恢复设置
        SpUtils.putInt(context, "WORD_SIZE", 2)
        SpUtils.putBoolean(context, "KEY_AGING_VERSION", false)
        // 进入主页
        ARouter.getInstance().build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context)
        finish()
    }

    override fun onRetry() {}

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The array order sets the grid order, and onItemClick routes an entry only if it equals
        // one of the qh_ strings exactly.
        val stringArray = resources.getStringArray(R.array.jyqh_older_column_name_list)
        val queryList = stringArray.toList()
        adapter.setList(queryList)
        SpUtils.putInt(this, "WORD_SIZE", 4)
    }

    private fun onSearchBarClick(view: View) {
        ARouter.getInstance()
                .build("/main/searchActivity")
                .withString("toolType", "news")
                .navigation()
    }


    /**
     * Example: a first press at uptime 10000 stores 10000 and shows the toast. A second press at
     * 12500 differs by 2500, which is under 3000, so the app exits; at 13000 it shows the toast
     * again and restarts the window. Because the field starts at 0, the first press exits only
     * when uptime is below 3000 ms.
     */
    override fun onBackPressed() {
        val curTime = SystemClock.uptimeMillis()
        if (curTime - lastBackPressTime < 3000) {
            val audioPlayer: ListAudioPlayer? = AudioPlayerManager.getInstance().getPlayer()
            audioPlayer?.stop()
            // The player is stopped before the manager is destroyed, so playback ends before the
            // shared player goes away.
            AudioPlayerManager.destroy()
            finish()
        } else {
            lastBackPressTime = curTime
            ToastUtils2.showResource(R.string.main_string_exit)
        }
    }

    /**
     * The tapped item is compared by equality with localized strings, so a name that matches none
     * of the six does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val textStr = adapter.getItem(position)
        when {
            textStr == getString(R.string.qh_news) -> {
                NavigationHelper.openChannelByAlias(
                        this@JYQHElderEditionMainActivity,
                        "tuijian"
                )
            }
            textStr == getString(R.string.qh_live) -> {
                NavigationHelper.openChannelByAlias(this@JYQHElderEditionMainActivity, "zhibo")
            }
            textStr == getString(R.string.qh_video) -> {
                NavigationHelper.openChannelByAlias(this@JYQHElderEditionMainActivity, "shipin")
            }
            textStr == getString(R.string.qh_picture) -> {
                NavigationHelper.openChannelByAlias(this@JYQHElderEditionMainActivity, "tupian")
            }
            textStr == getString(R.string.qh_media) -> {
                NavigationHelper.openChannelByAlias(this@JYQHElderEditionMainActivity, "dingyuehao")
            }
            textStr == getString(R.string.qh_paipai) -> {
                NavigationHelper.openChannelByAlias(this@JYQHElderEditionMainActivity, "wmssp")
            }
        }
    }


}
