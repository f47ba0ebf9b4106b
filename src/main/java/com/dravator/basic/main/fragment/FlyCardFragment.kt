/*
 * Shows a channel's sub-channels as tabs over a horizontal pager of child pages, under one shared
 * bar of praise, share, comment and home buttons. initData reads the "channel" argument and
 * requests its child channel list. It falls back to a one-item list holding the channel itself
 * when the result has no children, then feeds that list to setupTabs and then setupPager. The
 * button handlers forward to whichever child page is current, found by its fragment tag. The pager
 * adapter calls back onDetailDataChanged, which redraws the praise and comment controls from the
 * current page's detail object.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.dravator.basic.common.utils.NumberFormatUtils
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.FlyCardPagerAdapter
import com.dravator.basic.main.databinding.FragmentFlyCardBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.filepicker.StatusBarUtils
import app.filepicker.IndicatorBinder
import tabs.ChannelTabAdapter

class FlyCardFragment : BaseViewBindingFragment<FragmentFlyCardBinding>() {

    /**
     * Lazy, so the "channel" argument is read once on first use and every later getChannel call
     * returns that same object.
     */
    private val channel = lazy { getChannelArgument() }

    fun getChannel(): ChannelBean? {
        return channel.value
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val layoutParams = viewBinding.magicIndicator.layoutParams as ConstraintLayout.LayoutParams
        // Puts the tab indicator the status bar height plus 10dp (converted to pixels) below the
        // top of its parent.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context) + com.blankj.utilcode.util.SizeUtils.dp2px(10.0f)
        viewBinding.ivPraise.setOnClickListener { onPraiseClick(it) }
        viewBinding.ivShare.setOnClickListener { onShareClick(it) }
        viewBinding.ivComment.setOnClickListener { onCommentClick(it) }
        viewBinding.ivHome.setOnClickListener { onHomeClick(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // With no channel argument the empty layout is shown; tapping it runs initData again
        // through onClickEmptyLayout.
        getChannel()?.let {
            ChannelApi.requestChannelList(
                context,
                ChannelListParams().apply {
                    pid = it.id
                    code = it.alias
                    useCache = true
                }) { channelListResult: ChannelListResult ->
                var channelList =
                    channelListResult.list?.takeIf { it.isNotEmpty() } ?: run {
                        getChannel()!!.apply {
                            thumb = channelListResult.thumb
                        }.let {
                            arrayListOf(it)
                        }
                    }
                // Order matters: setupPager reads the indicator visibility that setupTabs may set,
                // to tell the adapter whether the tabs are hidden.
                setupTabs(channelList)
                setupPager(channelList)
            }
        } ?: emptyLoadLayout.showEmpty()
    }


    /**
     * 配置tab
     */
    fun setupTabs(channelList: List<ChannelBean>) {
        viewBinding.magicIndicator.navigator = CommonNavigator(context).apply {
            setReselectWhenLayout(false)
            // Only for these tenants: tabs share the width evenly when there are 5 or fewer, and a
            // single channel hides the indicator. Otherwise the visibility set in the layout is
            // left as it is.
            if (TenantUtils.isTenantD0() || TenantUtils.isTenantV() || TenantUtils.isTenantI1() || TenantUtils.isTenantQ1() || TenantUtils.isTenantLowerL() || TenantUtils.isTenantLowerP() || TenantUtils.isTenantG() || TenantUtils.isTenantU1()) {
                isAdjustMode = channelList.size <= 5
                viewBinding.magicIndicator.visibility = if (channelList.size == 1) View.INVISIBLE else View.VISIBLE
            }
            adapter = ChannelTabAdapter(viewBinding.viewPager2, channelList)

        }
        IndicatorBinder.bind(viewBinding.magicIndicator, viewBinding.viewPager2)
    }

    /**
     * 配置pager
     */
    fun setupPager(channelList: List<ChannelBean>) {
        viewBinding.viewPager2.apply {
            // Keeps up to 5 pages on each side of the current one alive.
            offscreenPageLimit = 5
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = FlyCardPagerAdapter(
                this@FlyCardFragment, viewBinding.magicIndicator.visibility == View.INVISIBLE, channelList,
                getChannel()?.id,
                ::onDetailDataChanged
            )
        }
    }

    /**
     * 点赞
     */
    private fun onPraiseClick(view: View?) {
        (findCurrentFragment(viewBinding.viewPager2, childFragmentManager) as? FlyCardListFragment)?.onPraiseClicked()
    }

    /**
     * 分享
     */
    private fun onShareClick(view: View?) {
        (findCurrentFragment(viewBinding.viewPager2, childFragmentManager) as? FlyCardListFragment)?.share()
    }

    /**
     * 评论
     */
    private fun onCommentClick(view: View?) {
        (findCurrentFragment(viewBinding.viewPager2, childFragmentManager) as? FlyCardListFragment)?.showCommentDialog()
    }

    /**
     * 首页
     */
    private fun onHomeClick(view: View?) {
        activity?.finish()
    }

    /**
     * 当前选中的fragment
     */
    fun findCurrentFragment(viewPager: ViewPager2, fragmentManager: FragmentManager): Fragment? {
        // Looks the page up by the tag "f" plus the current position. If no fragment has that tag
        // yet, this returns null and the button handlers do nothing.
        return fragmentManager.findFragmentByTag("f" + viewPager.currentItem)
    }

    /**
     * 文章内容改变
     */
    fun onDetailDataChanged(detailData: Any?) {
        // A null value leaves the controls as they are. An unknown type resets them: praise off
        // (openPraise 0) and comments hidden (isComment 0, isShield 1).
        when (detailData) {
            is ArticleDetailResult -> {
                updatePraise(detailData.praiseCount, detailData.isPraise, detailData.openPraise)
                updateCommentVisibility(detailData.commentCount, detailData.isComment, detailData.isShield)
            }
            is MediaBean -> {
                updatePraise(detailData.praiseCount, detailData.isPraise, detailData.openPraise)
                updateCommentVisibility(detailData.commentCount, detailData.isComment, detailData.isShield)
            }
            null -> {
            }
            else -> {
                updatePraise(0, 0, 0)
                updateCommentVisibility(0, 0, 1)
            }
        }
    }

    private fun updateCommentVisibility(commentCount: Int, isComment: Int, isShield: Int) {
        // The comment controls are hidden only when both are true. For example, isComment 0 with
        // isShield 0 still shows the icon and label, and updateCommentNum decides the count.
        if (isComment == 0 && isShield == 1) {
            viewBinding.ivComment.visibility = View.GONE
            viewBinding.tvComment.visibility = View.GONE
            viewBinding.tvCommentNum.visibility = View.GONE
        } else {
            viewBinding.ivComment.visibility = View.VISIBLE
            viewBinding.tvComment.visibility = View.VISIBLE
            updateCommentNum(commentCount, isShield)
        }
    }

    /**
     * 修改评论数量
     */
    fun updateCommentNum(commentCount: Int, isShield: Int) {
        val count = NumberFormatUtils.format(commentCount)
        // For example, a commentCount of 0, a shielded item or a blank formatted string hides the
        // number.
        if (isShield != 1 && commentCount != 0 && !count.isNullOrEmpty()) {
            viewBinding.tvCommentNum.visibility = View.VISIBLE
            viewBinding.tvCommentNum.text = count
        } else {
            viewBinding.tvCommentNum.visibility = View.GONE
        }
    }

    /**
     * 修改点赞数量
     */
    fun updatePraise(praiseCount: Int, isPraise: Int, isOpenPraise: Int) {
        // The icon is set before the visibility check, so it shows the right praised state when
        // the controls appear again.
        viewBinding.ivPraise.setImageResource(if (isPraise == 1) R.drawable.ic_praised_flycard else R.drawable.ic_praise_flycard)
        // openPraise 0 hides the label, the icon and the count together.
        if (isOpenPraise == 0) {
            viewBinding.tvPraise.visibility = View.GONE
            viewBinding.ivPraise.visibility = View.GONE
            viewBinding.tvPraiseNum.visibility = View.GONE
        } else {
            viewBinding.tvPraise.visibility = View.VISIBLE
            viewBinding.ivPraise.visibility = View.VISIBLE
            val count = NumberFormatUtils.format(praiseCount)
            // The count view is shown only for a nonzero count whose formatted text is non-empty.
            if (praiseCount == 0 || count.isNullOrEmpty()) {
                viewBinding.tvPraiseNum.visibility = View.GONE
            } else {
                viewBinding.tvPraiseNum.text = count
                viewBinding.tvPraiseNum.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 获取传入的channel参数
     */
    private fun getChannelArgument(): ChannelBean? {
        return arguments?.getParcelable("channel")
    }

    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        // Retries the whole load, which shows the empty layout again if the channel argument is
        // still absent.
        initData(null)
    }
}
