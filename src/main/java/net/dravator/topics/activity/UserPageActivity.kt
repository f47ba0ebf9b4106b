/*
 * Shows a user's profile page: the follow state comes from a local attention table, and the
 * profile itself is loaded through UserPageViewModel. When the load succeeds, the header is filled
 * and a two-tab ViewPager is built from the isShowList flag. While the app bar scrolls, the header
 * and toolbar cross-fade. Share, settings and follow all read userPageData, which stays null until
 * the first successful load, so until then they share empty info or do nothing. A successful
 * follow or unfollow updates the local table, the button and the activity result together.
 */
package net.dravator.topics.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.common.base.BottomListDialog
import app.filepicker.StatusBarUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.UserPageData
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import entity.AttentionRequest
import app.filepicker.NavigationHelper
import app.filepicker.ShareManager2 as ShareManager
import net.dravator.topics.R
import net.dravator.topics.adapter.UserPageFragmentAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScActivityUserPageBinding
import net.dravator.topics.viewmodel.UserPageViewModel
import app.user.UserManager
import viewutil.AlphaHelper
import kotlin.math.abs

/**
 * 用户主页
 */
@Suppress("UNUSED_PARAMETER")
@Route(path = "/topics/UserPageActivity")
class UserPageActivity : BaseTitleActivity<ScActivityUserPageBinding>() {

    // 用户主页数据
    private var userPageData: UserPageData? = null

    // 用户ID
    private val userId: String by lazy { intent.getStringExtra(KEY_USER_ID) ?: "" }

    // ViewModel
    private val viewModel: UserPageViewModel by viewModels()

    /**
     * Created only in setupViewPager, so it stays null until the profile has loaded successfully.
     */
    private var fragmentAdapter: UserPageFragmentAdapter? = null

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The base title bar is hidden because the layout supplies its own toolbar, with back and
        // more buttons.
        titleBar.visibility = View.GONE
        
        // 检查关注状态
        val isFollow =
            AppDataBase.getInstance(context).attentionUserDao().query(
                1,
                userId
            ) != null

        // The initial button state comes from whether a local attention row (type 1, this userId)
        // exists, not from the profile response.
        setupViews(isFollow)
        setupListeners()
        setupSystemInsets()
    }

    private fun setupViews(isFollow: Boolean) {
        val mBinding = viewBinding
        // 设置关注按钮
        updateFollowButton(isFollow)

        // 根据是否是当前用户，显示不同按钮
        val isCurrentUser = userId == UserManager.getInstance().userId.orEmpty()
        // The ids are compared as strings after orEmpty. If the extra is missing and nobody is
        // logged in, both sides are "", so the page is treated as the user's own and shows the
        // setting button instead of follow.
        mBinding.scFollow.isVisible = !isCurrentUser
        mBinding.scSetting.isVisible = isCurrentUser
    }

    private fun setupListeners() {
        val mBinding = viewBinding
        // 返回按钮
        mBinding.ivBack.setOnClickListener { onBackPressed() }

        // 分享按钮
        mBinding.ivMore.setOnClickListener {
            handleShare()
        }

        // 设置按钮
        mBinding.scSetting.setOnClickListener { showSettingDialog() }

        // 关注按钮
        mBinding.scFollow.setOnClickListener { handleFollowClick() }
    }

    private fun setupSystemInsets() {

        val mBinding = viewBinding
        var offsetListener: AppBarOffsetListener? = null
        // 获取状态栏高度
        val sbHeight = BarUtils.getStatusBarHeight()
        // The status bar is transparent (see shouldUseTransparentStatusBar), so the toolbar is
        // padded by its height to keep its icons below it.
        mBinding.toolbar.setPadding(0, sbHeight, 0, 0)
        val headerPadding1 = sbHeight + SizeUtils.dp2px(45f)
        // The header background starts below the status bar plus 45dp, so its content is not
        // hidden behind the toolbar.
        mBinding.scUserHeaderBg.setPadding(0, headerPadding1, 0, 0)
        offsetListener = AppBarOffsetListener(mBinding, this)
        mBinding.appbarLayout.addOnOffsetChangedListener(offsetListener)

    }

    /**
     * Maps app-bar collapse progress to the header's fade-out, the toolbar's white fade-in, and a
     * switch between light and dark icon sets.
     */
    private class AppBarOffsetListener(
        private val binding: ScActivityUserPageBinding,
        private val activity: UserPageActivity
    ) : AppBarLayout.OnOffsetChangedListener {

        /**
         * Caches totalScrollRange, which is re-read on every callback in case the layout changes.
         */
        private var lastScrollRange = 0
        private var lastProgress = 0f

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (lastScrollRange != appBarLayout.totalScrollRange) {
                lastScrollRange = appBarLayout.totalScrollRange
            }
            // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed). For example,
            // offset -150 with range 300 gives 0.5, so the header alpha is 0.5 and the toolbar
            // alpha is 127.
            val toolbarBackgroundAlphaFraction =
                abs(verticalOffset * 1.0f) / lastScrollRange
            AlphaHelper.setAlpha(binding.scUserHeaderBg, 1f - toolbarBackgroundAlphaFraction)
            binding.toolbar.setBackgroundColor(
                Color.argb(
                    (255 * toolbarBackgroundAlphaFraction).toInt(), 255, 255, 255
                )
            )


            // Icons, status bar style and title change only when progress crosses 0.5 in either
            // direction. This keeps them from being reset on every scroll frame. lastProgress
            // starts at 0, so the first change can only be to the dark icons.
            when {
                lastProgress < 0.5f && toolbarBackgroundAlphaFraction >= 0.5f -> {
                    StatusBarUtils.setDarkStatusIcons(activity)
                    binding.ivBack.setImageResource(R.drawable.ic_back_black)
                    binding.ivMore.setImageResource(R.drawable.ic_media_detail_more_black)
                    binding.tvTitle.visibility = View.VISIBLE
                }

                lastProgress >= 0.5f && toolbarBackgroundAlphaFraction < 0.5f -> {
                    StatusBarUtils.setLightStatusIcons(activity)
                    binding.ivBack.setImageResource(R.mipmap.ic_live_back)
                    binding.ivMore.setImageResource(R.drawable.ic_media_detail_more)
                    binding.tvTitle.visibility = View.INVISIBLE
                }
            }

            // Stored after the checks so the next callback can detect the next crossing.
            lastProgress = toolbarBackgroundAlphaFraction
        }
    }

    override fun initData() {
        super.initData()
        loadUserPageInfo()
    }

    /**
     * The transparent status bar is what makes the padding in setupSystemInsets necessary.
     */
    override fun shouldUseTransparentStatusBar(): Boolean = true

    /**
     * 处理分享功能
     */
    private fun handleShare() {
        // If the profile has not loaded yet, an empty ShareInfo is passed to the share manager.
        val shareInfo = ShareInfo().apply {
            userPageData?.let {
                shareUrl = it.url
                shareTitle = it.userName
            }
        }
        ShareManager.getInstance().share(this, shareInfo, false, false)
    }

    /**
     * 加载用户主页信息
     */
    private fun loadUserPageInfo() {
        // Only Success changes the UI. Error is handed to its own onError, and Finished and any
        // other state are ignored, so the loading view is cleared only on success.
        viewModel.requestUserInfo(userId).observe(this) { result ->
            when (result) {
                is ResultState.Success -> {
                    onLoadInfoSuccess(result.data)
                }

                is ResultState.Error -> {
                    result.onError()
                }

                ResultState.Finished -> {
                }
                else -> {}
            }
        }
    }

    private fun hideLoading() {
        emptyLoad.showContent()
    }

    /**
     * 用户信息加载成功
     */
    private fun onLoadInfoSuccess(data: UserPageResponse?) {
        hideLoading()
        data?.let {
            userPageData = it.obj
            updateUserInfoUI()
            // isShowList equal to 1 means the activity list is public, matching the first option
            // in showSettingDialog. Any other value, or null, gives false.
            setupViewPager(userPageData?.isShowList == 1)
        }
    }

    private fun updateUserInfoUI() {
        val mBinding = viewBinding
        userPageData?.let { userInfo ->
            mBinding.scUserName.text = userInfo.userName
            mBinding.tvTitle.text = userInfo.userName
            mBinding.scFansCount.text = "粉丝 ${userInfo.followCount}"
            mBinding.scSubscribeCount.text = "关注 ${userInfo.attentionCount}"

            // 加载用户头像
            val ivAvatar = mBinding.groupScIvAvatar
            Glide.with(this)
                .load(userInfo.userImg)
                .placeholder(R.drawable.ic_user_default)

                .into(ivAvatar)
        }
    }

    /**
     * 设置ViewPager和Tab
     */
    private fun setupViewPager(showList: Boolean) {
        val mBinding = viewBinding
        // 初始化Fragment列表
        fragmentAdapter = UserPageFragmentAdapter(
            userId = userId,
            showList = showList,
            activity = this
        )

        // 设置ViewPager
        mBinding.scViewPager.adapter = fragmentAdapter

        // 设置TabLayout
        val tabTitles = listOf("身边", "问答")
        // Tab titles are looked up by position in a two-entry list, so the adapter must not expose
        // more than two pages.
        TabLayoutMediator(mBinding.tlTabs, mBinding.scViewPager) { tab, position ->
            val text = tabTitles[position]
            tab.text = text
        }.attach()

    }

    /**
     * 显示设置对话框
     */
    private fun showSettingDialog() {
        // The dialog cannot preselect an option until the profile is known, so it is not shown
        // before then.
        if (userPageData == null) return
        val firstTab = BottomListDialog.BottomListItem("动态列表公开可见")
        val secondTab = BottomListDialog.BottomListItem("动态列表仅自己可见")

        val isVisibilityPublic = userPageData?.isShowList == 1
        // Index 0 is the public option and index 1 is the private one, matching the order in which
        // the items are added.
        val selectedItem = if (isVisibilityPublic) 0 else 1

        BottomListDialog.Builder(this)
            .addItem(firstTab)
            .addItem(secondTab)
            .enableChoiceMode()
            .setSelectedIndex(selectedItem)
            .setOnItemClickListener { _, _, position ->
                val show = if (position == 1) 0 else 1
                // Position 1 (private) maps to 0 and any other position maps to 1, which is the
                // same encoding as isShowList.
                reloadList(show)
            }
            .build().showDialog()
    }

    private fun reloadList(show: Int) {
        // The local flag is updated on any emission from editIsShow, whatever its content. The
        // ViewPager is not rebuilt here.
        viewModel.editIsShow(show).observe(this) {
            userPageData?.isShowList = show
        }
    }

    /**
     * 处理关注/取关点击
     */
    private fun handleFollowClick() {
        // Clicks are ignored until the profile has loaded. After that, a user who is not logged in
        // is sent to login first.
        userPageData?.let {
            if (!UserManager.getInstance().isLogin()) {
                NavigationHelper.openLogin(this@UserPageActivity.activity)
                return
            }
            // 本地没有关注记录时点击为关注，否则为取消关注
            val currentAttention =
                AppDataBase.getInstance(context).attentionUserDao().query(
                    1,
                    userId
                ) != null
            // Whether the click follows or unfollows is decided from the local row at click time,
            // not from the button's text.
            val isAdd = !currentAttention
            viewModel.attentionUser(userId, isAdd).observe(this) { result ->

                when (result) {

                    is ResultState.Success -> {
                        // Only Success changes anything, so a failed request leaves the local row,
                        // the button and the result unchanged.
                        onFollowSuccess(isAdd)
                    }

                    else -> {}

                }

            }
        }
    }

    /**
     * 关注操作成功
     */
    private fun onFollowSuccess(isFollow: Boolean) {
        // 更新本地缓存 (AttentionUserDao)
        if (isFollow) {
            // Inserting or deleting the same row (type 1, userId) keeps the local table in step,
            // so the next click and the next launch see the new state.
            AppDataBase.getInstance(context).attentionUserDao()
                .insert(
                    AttentionRequest(
                        1,
                        userId
                    )
                )
        } else {
            AppDataBase.getInstance(context).attentionUserDao().delete(
                AttentionRequest(
                    1,
                    userId
                )
            )
        }


        // 更新UI
        updateFollowButton(isFollow)

        // 返回关注结果
        setFollowResult(isFollow)
    }

    /**
     * 更新关注按钮UI
     */
    private fun updateFollowButton(isFollow: Boolean) {
        val mBinding = viewBinding
        if (isFollow) {
            val button = mBinding.scFollow
            button.text = "已关注"
            button.setBackgroundResource(R.drawable.sc_shape_btn_subscribed)
            button.setTextColor(Color.parseColor("#33000000"))
        } else {
            mBinding.scFollow.text = "关注"
            mBinding.scFollow.setBackgroundResource(R.drawable.sc_shape_btn_not_subscribe)
            mBinding.scFollow.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    private fun setFollowResult(isAttention: Boolean) {
        // Tells the caller the final state: 101 after a follow, 100 after an unfollow.
        setResult(if (isAttention) 101 else 100)
    }


    companion object {
        /**
         * Intent extra holding the profile's user id. If it is absent, userId becomes "".
         */
        const val KEY_USER_ID = "KEY_USER_ID"
    }
}
