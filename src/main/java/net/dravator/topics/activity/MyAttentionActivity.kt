/*
 * Hosts a tabbed pager. MyAttentionPagerAdapter supplies the pages, and TabLayoutMediator keeps
 * the tabs in step with the pager, titling each tab from the attention_tabs string array by its
 * position.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.R
import net.dravator.topics.adapter.MyAttentionPagerAdapter
import net.dravator.topics.databinding.ScActivityMyAttentionBinding

/**
 * 我的关注
 */
@Route(path = "/topics/MyAttentionActivity")
class MyAttentionActivity : BaseTitleActivity<ScActivityMyAttentionBinding>() {

    companion object {
        /**
         * Result codes 100 and 101.
         */
        const val RESULT_CANCEL_ATTENTION_SUC = 100
        const val RESULT_ATTENTION_SUC = 101
    }

    private lateinit var pagerAdapter: MyAttentionPagerAdapter

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The shared title bar and its divider are hidden because the layout supplies its own
        // close button and tabs.
        titleBar.setVisibility(View.GONE)
        viewDivider.setVisibility(View.GONE)
        viewBinding.apply {
            ivBack.setOnClickListener(::onCloseClicked)
            /****** setupViewPager *****/
            pagerAdapter = MyAttentionPagerAdapter(this@MyAttentionActivity).also {
                viewPager.adapter = it
            }
            // attach() has to run after the pager has its adapter, so that the mediator can create
            // one tab for each page.
            TabLayoutMediator(tlTabs, viewPager) {
                    tab, position -> setTabTitle(tab, position)
            }.attach()
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // The attention_tabs array needs an entry for every page position, or indexing it throws.
        tab.text = StringUtils.getStringArray(R.array.attention_tabs)[position]
    }
}
