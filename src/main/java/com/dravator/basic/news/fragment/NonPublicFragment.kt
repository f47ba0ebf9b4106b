/*
 * Shows one paid item's offer from another site and lets the user pay it. initBundle reads the
 * site id and type from the arguments. initWidget wires the two pay buttons and asks the server
 * for the offer, whose fields fill the page and reveal the pay row. A pay tap hands the offer's
 * order to PayWXService or PayAliService and writes the outcome to the result text, the same view
 * that shows load failures.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.NewsApiService
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.PayAliService
import com.dravator.basic.common.service.PayWXService
import com.dravator.basic.core.base.BaseFragment
import com.dravator.basic.dao.model.params.news.OtherSiteParams
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.news.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import net.dravator.pay.ali.core.PayResult
import java.util.Locale

/**
 * Content that this site does not show: paid content of another site ("otherSite" is that site's
 * id, "type" 1 for paid content). The server gives the site's offer (title and price); paying it
 * goes to the WeChat or Alipay pay service, and their answer shows under the choice.
 */
@Route(path = "/news/NonPublicFragment")
class NonPublicFragment : BaseFragment() {
    @JvmField
    var otherSite: String? = null

    @JvmField
    var type = 0

    private var offer: OtherSiteResult? = null
    private var request: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_non_public

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // Without arguments both fields keep their defaults, null and 0, and the request goes out
        // with a null site.
        if (bundle != null) {
            otherSite = bundle.getString("otherSite")
            type = bundle.getInt("type")
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The buttons are wired before the offer arrives; pay returns at once until showOffer has
        // stored an offer with an order.
        findViewById<View>(R.id.tv_pay_wx).setOnClickListener { pay(true) }
        findViewById<View>(R.id.tv_pay_ali).setOnClickListener { pay(false) }
        val params = OtherSiteParams()
        params.otherSite = otherSite
        // A status other than 200 is treated like a network error: it writes the load-failure text
        // and leaves the pay row hidden.
        request = RetrofitManager.getInstance().create(NewsApiService::class.java).getOtherSiteInfo(params.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.status == 200) showOffer(it) else showResult("内容加载失败") }, { showResult("内容加载失败") })
    }

    private fun showOffer(result: OtherSiteResult) {
        offer = result
        findViewById<TextView>(R.id.tv_site).text = result.siteName
        findViewById<TextView>(R.id.tv_title).text = result.title
        // payAmount is divided by 100, so 1250 shows as ¥12.50. Locale.US keeps the decimal point
        // a dot whatever the device language.
        findViewById<TextView>(R.id.tv_price).text = String.format(Locale.US, "¥%.2f", result.payAmount / 100.0)
        findViewById<View>(R.id.ll_pay).visibility = View.VISIBLE
    }

    /** Pays the offer's order; only the pay client's success counts as paid. */
    private fun pay(weChat: Boolean) {
        val order = offer?.orderInfo ?: return
        val activity = requireActivity()
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val paid = if (weChat) {
                // A missing service, a non-Map answer or an errCode other than "0" all count as
                // not paid.
                val answer = ARouter.getInstance().navigation(PayWXService::class.java)?.payOrder(activity, "", order)
                (answer as? Map<*, *>)?.get("errCode") == "0"
            } else {
                // On this branch, only a PayResult whose resultStatus is "9000" counts as paid; a
                // missing service or any other answer does not.
                val answer = ARouter.getInstance().navigation(PayAliService::class.java)?.payOrder(activity, order)
                (answer as? PayResult)?.resultStatus == "9000"
            }
            showResult(if (paid) "支付成功" else "未支付")
        }
    }

    private fun showResult(text: String) {
        findViewById<TextView>(R.id.tv_result).text = text
    }

    override fun onDestroy() {
        // Disposing keeps a late offer response from reaching the fragment after it is destroyed.
        request?.dispose()
        super.onDestroy()
    }
}
