/*
 * Shows a paged list of posts backed by SideViewModel, with a floating publish button laid over
 * the list. loadData asks the view model for page pageNum and sends each state it emits through
 * handleResult. The view model's stateLiveData sends Finished states through the same path, which
 * ends the refresh or load-more animation. Success fills or extends postListAdapter depending on
 * isRefresh, and Error shows the error view. The publish button opens the post-creation route for
 * a signed-in user and the login screen otherwise.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.dao.model.response.strait.PostListResponse
import app.user.UserManager
import net.dravator.topics.R
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.SideViewModel
import app.filepicker.NavigationHelper

@Route(path = "/topics/SideFragment")
class SideFragment: ScPostListFragment() {

    val viewModel : SideViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Uses the fragment as lifecycle owner, so Finished states stop arriving once the fragment
        // is destroyed.
        viewModel.stateLiveData.observe(this, Observer { handleLoading(it) })
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val ivPublish = ImageView(context)
        ivPublish.setImageResource(R.drawable.topic_ic_publish_blue)
        val params = FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pins the button to the bottom-end corner, 8dp from the side and 50dp from the bottom of
        // viewContent.
        params.gravity = Gravity.END or Gravity.BOTTOM
        params.setMargins(0,0,SizeUtils.dp2px(8f),SizeUtils.dp2px(50f))
        ivPublish.layoutParams = params
        ivPublish.setOnClickListener {
            onPublishClick(it)
        }
        baseTitleBinding.viewContent.addView(ivPublish)
    }

    private fun onPublishClick(view: View){
        // Only a signed-in user reaches the creation route, which gets the fixed PLATE_CODE value
        // as an extra.
        if(UserManager.getInstance().isLogin){
            ARouter.getInstance().build("/topics/CreateDynamicsActivity").withString("PLATE_CODE","shenbian")
                .navigation()
        }else{
            NavigationHelper.openLogin(activity)
        }
    }

    override fun loadData() {
        // Requests the page for the current pageNum and sends every state the returned LiveData
        // emits to handleResult.
        viewModel.requestPostList(pageNum).observe(this, Observer { handleState(it) })
    }

    private fun handleLoading(result: ResultState.Finished){
        handleResult(result)
    }


    private fun handleState(result: ResultState<PostListResponse?>){
        handleResult(result)
    }


    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // The loading view stays up until a Success or Error result replaces it.
        emptyLoadLayout.showLoading()
    }

    private fun handleResult(result: ResultState<PostListResponse?>){
        when(result) {
            is ResultState.Success -> {
                emptyLoadLayout.showContent()
                // A null response counts as more data still available.
                noMoreData(result.data?.isNoMoreData ?: false)
                val dataList = result.data?.list ?: arrayListOf()
                // An empty page on refresh clears the adapter, and the empty hint shows only if no
                // items remain after that; an empty load-more page leaves the current items as
                // they are.
                if (dataList.isEmpty()) {
                    if (isRefresh) {
                        postListAdapter.setList(mutableListOf())
                        if (postListAdapter.itemCount == 0) {
                            showDataEmpty(emptyHintMessage = "身边暂无动态，点击右下角发布吧~")
                        }
                    }
                } else {
                    if (isRefresh) {
                        postListAdapter.setList(dataList)
                    } else {
                        postListAdapter.addData(dataList)
                    }
                }
            }
            is ResultState.Error -> {
                // A null error message is shown as an empty string.
                showLoadError(errorMsg = result.errorMsg ?: "")
            }
            is ResultState.Finished -> {
                finishRefreshLayout()
            }
            else -> {}
        }
    }

}
