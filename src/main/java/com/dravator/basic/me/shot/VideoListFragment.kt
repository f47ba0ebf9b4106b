/*
 * Shows a paged list of shots, either the full feed or the results for a search keyword taken from
 * the fragment arguments. Pages are requested through a lazily created presenter. Results come
 * back to handleShotList or handleError, which update the adapter, the paging state and the empty
 * layout. A floating add button toggles two shortcuts: one creates a shot and one opens the user's
 * own list. Both require login and a bound phone. Page enter and leave events are reported for the
 * injected channel.
 */
package com.dravator.basic.me.shot

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.shot.ListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.shot.ShotBean
import com.dravator.basic.dao.model.response.shot.ShotListResoponse
import com.dravator.basic.dao.presenter.shot.ShotListPresenter
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.BurstListAdapter

import app.user.UserManager
import app.filepicker.NavigationHelper
import com.dravator.basic.core.holder.XYBaseViewHolder

@Route(path = "/me/videoListFragment")
open class VideoListFragment : BaseLRecyclerViewFragment<ShotBean, XYBaseViewHolder>(), ShotListWrapper.View {

    /**
     * Set from the "channel" argument by the generated injector; when it is null, page reporting
     * is skipped.
     */
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null
    private var presenter: ShotListWrapper.Presenter? = null
    private lateinit var hostActivity2: Activity
    private var searchKey: String? = null
    private lateinit var cameraView: ImageView
    private lateinit var lightHouseView: ImageView
    private lateinit var addView: ImageView

    private lateinit var burstAdapter: BurstListAdapter<*>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for createAdapter and the shortcut actions, so createAdapter relies on onAttach
        // having run first.
        hostActivity2 = context as Activity
    }

    private fun bindViews(view: View) {
        cameraView = view.findViewById(R.id.iv_camera)
        lightHouseView = view.findViewById(R.id.iv_my_light_house)
        addView = view.findViewById(R.id.iv_add)
    }

    private fun setupAddButton() {
        // Theme colorType 0 selects the blue icon and any other value selects the red one.
        if (AppThemeInstance.getInstance().colorType == 0) {
            addView.setImageResource(R.mipmap.ic_politic_add_blue)
        } else {
            addView.setImageResource(R.mipmap.ic_politic_add_red)
        }
        addView.setOnClickListener { view -> toggleShortcutMenu(view) }
        cameraView.setOnClickListener(this)
        lightHouseView.setOnClickListener(this)
    }

    private fun toggleShortcutMenu(view : View) {
        // Each shortcut flips on its own. INVISIBLE counts as not GONE, so it turns into GONE.
        cameraView.visibility = if (cameraView.visibility == View.GONE) View.VISIBLE else View.GONE
        lightHouseView.visibility = if (lightHouseView.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    private fun requestShotList(pageNum: Int) {
        if (null == presenter) {
            // Created on first use, so a presenter supplied through setPresenter is kept instead.
            presenter = ShotListPresenter(context, this)
        }
        val params = ListParams()
        params.pageSize = pageSize2
        params.pageNum = pageNum
        params.searchKey = searchKey
        presenter?.requestShotList(params)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_home_shot_list
    }

    override fun handleError(_success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {
        // Sets the empty layout to state 4, then to state 1 if the list has no items, so an error
        // with rows already shown only gives a toast.
        emptyLayout.setErrorType(4)
        recyclerView.refreshComplete(pageIndex)
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(1)
        } else {
            ToastUtils2.show(errorMsg)
        }
    }

    override fun handleShotList(resoponse: ShotListResoponse) {
        // The page number comes from the response, so loadMore asks for the page after the last
        // one actually received. For example, pageNum 1 replaces the list (true is passed),
        // pageNum 3 passes false, and with pages = 3 a response for page 3 turns on setNoMore.
        pageIndex = resoponse.pageNum
        adapter.replaceList(pageIndex == 1, resoponse.list)
        emptyLayout.setErrorType(4)
        recyclerView.refreshComplete(pageSize2, resoponse.pages)
        recyclerView.setNoMore(pageIndex >= resoponse.pages)
        if (adapter.itemCount == 0) {
            // An empty result picks state 9 for the plain feed and 17 for a search.
            emptyLayout.setErrorType(if (TextUtils.isEmpty(searchKey)) 9 else 17)
        }
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        val shotBean = adapter.dataList[position] as ShotBean
        // Opens ShotDetailsActivity by its route, with the key that its injector reads into
        // shotId.
        ARouter.getInstance().build("/me/ShotDetailActivity")
                .withString("SHOT_ID", shotBean.id)
                .navigation()
    }

    override fun loadData() {
        if (arguments != null) {
            // A missing keyword becomes an empty string; newInstance passes empty arguments, so it
            // opens in feed mode.
            searchKey = arguments!!.getString("keyword", "")
        }
        bindViews(rootView)
        setupAddButton()
        if (TextUtils.isEmpty(searchKey)) {
            addView.visibility = View.VISIBLE
        } else {
            // burstAdapter is set in createAdapter, which therefore has to run before loadData in
            // search mode.
            burstAdapter.setKeyword(searchKey)
            // INVISIBLE keeps the button's space in the layout while it is hidden.
            addView.visibility = View.INVISIBLE
        }
        emptyLayout.setErrorType(2)
        requestShotList(pageIndex)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change in scroll state closes the shortcut menu. The add button shows only
                // when scrolling stops, and never while searching.
                cameraView.visibility = View.GONE
                lightHouseView.visibility = View.GONE
                if (TextUtils.isEmpty(searchKey)) {
                    addView.visibility = if (newState == RecyclerView.SCROLL_STATE_IDLE) View.VISIBLE else View.GONE
                } else {
                    addView.visibility = View.INVISIBLE
                }
            }
        })
    }

    override fun onRefresh() {
        pageIndex = 1
        requestShotList(pageIndex)
    }

    override fun loadMore() {
        requestShotList(pageIndex + 1)
    }

    override fun setPresenter(presenter: ShotListWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun createAdapter(): BaseRecyclerAdapter<*, *> {
        burstAdapter = BurstListAdapter<ShotBean>(hostActivity2)
        burstAdapter.setViewType(3)
        return burstAdapter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * A tap on either shortcut sends a logged-out user to login and a user without a bound phone
     * to the phone-binding page. Only after both checks does it open the matching screen.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == cameraView.id || view.id == lightHouseView.id) {
            if (!UserManager.getInstance().isLogin()) {
                NavigationHelper.openLogin(hostActivity)
            } else {
                if (!UserManager.getInstance().isBindPhone()) {
                    NavigationHelper.startActivity("/me/bindPhone")
                } else {
                    if (view.id == cameraView.id) {
                        CreateShotActivity.startAction(hostActivity2)
                    } else if (view.id == lightHouseView.id) {
                        MyShotListActivity.startAction(hostActivity2)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != presenter) {
            // Destroys and drops the presenter so that no late result reaches a dead fragment.
            presenter?.destroy()
            presenter = null
        }

    }
    /***
     * 数据上报
     */
    override fun onLazyLoadResume() {
        // Each return to the page counts as a new entry for channel reporting.
        super.onLazyLoadResume()
        reportPageEnter()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageEnter()
    }

    /**
     * Pairs the enter reports above with a leave report on pause.
     */
    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageLeave()
    }

    private fun reportPageEnter() {
        if (mChannel == null){
            return
        }
        // Sets the enter timestamp only when a channel is present, right before the switch-in
        // event.
        enterTime = System.currentTimeMillis()
        mChannel?.run {
            AppStatisticUtils.getInstance().trackChannelSwitch(true,name)
        }
    }

    private fun reportPageLeave() {
        if (mChannel == null){
            return
        }
        mChannel?.run {
            AppStatisticUtils.getInstance().trackChannelSwitch(false,name)
        }
    }

    companion object {
        /**
         * Create shot list fragment
         *
         */
        @JvmStatic
        fun newInstance(): VideoListFragment {
            // The bundle is empty, so mChannel stays null and reporting is skipped for fragments
            // built here.
            val args = Bundle()
            val fragment = VideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
