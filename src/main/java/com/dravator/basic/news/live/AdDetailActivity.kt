/*
 * Shows one ad's detail screen. initData injects the routed ADDetailResponse, then its adType
 * picks which fragment goes into fl_container. Types 2 and 4 both use the web view fragment, and
 * any other value leaves the container empty.
 */
package com.dravator.basic.news.live

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import com.dravator.basic.news.R
import com.dravator.basic.news.live.ad_fragment.AdPicFragment
import com.dravator.basic.news.live.ad_fragment.AdVideoFragment
import com.dravator.basic.news.live.ad_fragment.AdWebViewFragment

@Route(path = "/news/AdDetailActivity")
class AdDetailActivity : BaseActivity<Nothing>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_ad_detail
    }

    /**
     * This field is only set by injection. If the intent lacks the extra, it stays uninitialized
     * and the first adType read in initData throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "ADDetailResponse")
    lateinit var adDetailResponse: ADDetailResponse

    override fun initData() {
        // Injection must run before adType is read below, since it is what fills the lateinit
        // field.
        ARouter.getInstance().inject(this)
        if (adDetailResponse.adType == 1) {
            //视频
            showFragment(R.id.fl_container, AdVideoFragment.getInstance(adDetailResponse))
        } else if (adDetailResponse.adType == 2) {
            //图文
            showFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse))
        } else if (adDetailResponse.adType == 3) {
            //图片
            showFragment(R.id.fl_container, AdPicFragment.getInstance(adDetailResponse))
        } else if (adDetailResponse.adType == 4) {
            //宣传页
            showFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
