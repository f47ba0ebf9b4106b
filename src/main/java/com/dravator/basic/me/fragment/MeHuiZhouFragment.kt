/*
 * Builds the wallet panel on the account page by inflating a card into the shared content frame
 * and showing four tiles: balance, coupon count, today's coins and cash income. The five fields
 * hold the latest values. Each network callback, error path or logout changes some of them and
 * then calls refreshWalletList, which rebuilds the tile list from all five values. Coupons load
 * once a user token is known, either one already held or one returned later to handleO2oToken.
 * Balance comes from the presenter's user-info callback, and the statistics load when a cloud
 * token is passed to requestSignInActivity.
 */
package com.dravator.basic.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.response.subscribe.WalletBean
import com.dravator.basic.dao.model.response.user.CouponParam
import com.dravator.basic.dao.model.response.user.CouponResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.StaticsInfoResponse
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.WalletHuiZhouAdapter
import com.dravator.xinhuasdk.widget.rclayout.RCImageView

import app.user.UserManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import api.ConfigApiService
import app.filepicker.NavigationHelper

@Route(path = "/me/MeHuiZhouFragment")
class MeHuiZhouFragment : MeStyle3Fragment() {
    /**
     * Balance text for the first tile; "0" until a matching entry arrives in handleO2oUserInfo.
     */
    private var balance: String = "0"

    /**
     * Pay type passed with the balance tile; 0 means no matching entry has been applied.
     */
    private var balanceType: Int = 0

    /**
     * Coupon total taken from the last coupon response, or 0 on failure or logout.
     */
    private var couponCount = 0

    /**
     * Cash income shown through Double.toString, so zero appears as "0.0" and 12.5 as "12.5".
     */
    private var cashIncome: Double = "0".toDouble()

    private var todayCoin: Int = 0

    /**
     * Assigned in initWidget; refreshWalletList uses it, so no refresh may happen before
     * initWidget runs.
     */
    private lateinit var walletAdapter: WalletHuiZhouAdapter

    /**
     * Reused for every refresh: it is cleared and refilled, then handed to the adapter again.
     */
    private val walletList: MutableList<WalletBean> = arrayListOf()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The card is inflated into flContent itself, so hiding flContent on logout hides the
        // whole wallet.
        LayoutInflater.from(context).inflate(R.layout.layout_wallet_huizhou, viewBinding.flContent, true)

        (viewBinding.flContent.findViewById<RCImageView>(R.id.rc_bg)).apply {
            ThemeIconUtils.setImageResourceByName(this, "icon_wallet_bg.webp")
        }
        val llWalletMore: LinearLayout = viewBinding.flContent.findViewById(R.id.ll_wallet_more)
        val rvWallet: RecyclerView = viewBinding.flContent.findViewById(R.id.rv_wallet)

        llWalletMore.setOnClickListener { openHuiCoinsPage() }

        walletAdapter = WalletHuiZhouAdapter(walletList).also {
            rvWallet.adapter = it
        }

        // Shows the four tiles with their default values before any request has returned.
        refreshWalletList()
    }

    override fun showLoggedOutState() {
        super.showLoggedOutState()
        viewBinding.flContent.visibility = View.GONE
        // Clears all five values so a later login does not briefly show the previous user's
        // numbers.
        resetWallet()
    }

    override fun updateUserUi() {
        super.updateUserUi()
        viewBinding.flContent.visibility = View.VISIBLE
    }

    override fun requestSignInActivity(cloudToken: String?) {
        super.requestSignInActivity(cloudToken)
        cloudToken?.run {
            loadStaticsInfo(this)
        }
    }

    /**
     * If a user token is already held, fetches user info and coupons directly; otherwise it asks
     * for a token first, and coupons are loaded when handleO2oToken receives it.
     */
    override fun requestO2oToken() {
        UserManager.getInstance().userInfo.apply userInfo@{
            if (!TextUtils.isEmpty(utoken)) {
                O2oTokenResponse().apply {
                    this.lesseeCode = this@userInfo.lesseeCode
                    this.utoken = this@userInfo.utoken
                }.also {
                    // Throws if no presenter is attached; the balance arrives later in
                    // handleO2oUserInfo.
                    currentPresenter()!!.getO2oUserInfo(it)
                }
                loadCoupons(this.utoken)
            } else {
                currentPresenter()!!.getO2oToken(O2OBaseParams())
            }
        }
    }

    override fun handleO2oToken(response: O2oTokenResponse?) {
        super.handleO2oToken(response)
        response?.run {
            loadCoupons(this.utoken)
        }
    }

    /**
     * Ignores null or unsuccessful responses, so the current balance stays on screen.
     */
    override fun handleO2oUserInfo(response: O2OObjResponse?) {
        if (response == null || !response.isSuccess) {
            return
        }

        // Only entries with payType 6 are applied. If several match, the last one wins. If none
        // match, the previous balance is kept, but the tiles are still rebuilt.
        response.obj.cardAccountBalanceList?.forEach { cardAccountBalanceBean ->
            if (cardAccountBalanceBean.payType == 6) {
                balanceType = cardAccountBalanceBean.payType
                balance = cardAccountBalanceBean.balance ?: "0"
            }
        }
        refreshWalletList()
    }

    override fun handleError(_success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {
        super.handleError(_success, logicName, errorCode, errorMsg)
        // Only a failure of the user-info logic, matched by class name ignoring case, clears the
        // balance; other errors leave the wallet values alone.
        if (O2oUserInfoLogic::class.java.name.equals(logicName, ignoreCase = true)) {
            balanceType = 0
            balance = "0"
            refreshWalletList()
        }

    }

    /**
     * Asks for the first page of 10 coupons with status 0 and shows the response's total rather
     * than the size of that page. Runs on the IO scheduler and delivers on the main thread,
     * because refreshWalletList touches the adapter.
     */
    private fun loadCoupons(utoken:String) {
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .getCouponList(utoken, "huizhou", CouponParam().apply {
                this.pageSize = 10
                this.pageNum = 1
                this.status = 0
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(object : Observer<CouponResponse> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(response: CouponResponse) {
                    if (response.isSuccess) {
                        couponCount = response.total;
                        refreshWalletList()
                    } else {
                        // An unsuccessful response is shown as zero coupons rather than keeping an
                        // older count.
                        couponCount = 0;
                        refreshWalletList()
                    }
                }

                override fun onError(e: Throwable) {
                    couponCount = 0;
                    refreshWalletList()
                    e.printStackTrace();
                }

                override fun onComplete() {}

            })
    }

    /**
     * Loads the cash income and today's coin count for the cloud token. Success needs both
     * isSuccess and a non-null obj; anything else, including a thrown error, shows zeros.
     */
    private fun loadStaticsInfo(token: String) {
        RetrofitManager.getInstance().create(ConfigApiService::class.java).getStaticsInfo(token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(object : Observer<StaticsInfoResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: StaticsInfoResponse) {
                    if (response.isSuccess && response.obj != null) {
                        cashIncome = response.obj.balance
                        todayCoin = response.obj.todayCoin
                        refreshWalletList()
                    } else {
                        cashIncome = "0".toDouble()
                        todayCoin = 0
                        refreshWalletList()
                    }
                }

                override fun onError(e: Throwable) {
                    cashIncome = "0".toDouble()
                    todayCoin = 0
                    refreshWalletList()
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

            })
    }

    private fun resetWallet() {
        balance = "0"
        balanceType = 0
        cashIncome = "0".toDouble()
        todayCoin = 0
        couponCount = 0
        refreshWalletList()
    }

    /**
     * The tile order is fixed: balance (with its pay type), coupons, coins, then cash income. Only
     * the balance tile carries a type argument.
     */
    private fun refreshWalletList() {
        walletList.clear()
        walletList.add(WalletBean(balance, "余额", balanceType))
        walletList.add(WalletBean(couponCount.toString(), "卡券"))
        walletList.add(WalletBean(todayCoin.toString(), "金币"))
        walletList.add(WalletBean(cashIncome.toString(), "现金收益"))
        walletAdapter.setList(walletList)
    }

    private fun openHuiCoinsPage() {
        NavigationHelper.openWebUrl(context, "https://activity.example/statics/hui-coins-h5/#/?appId=YOUR_APP_ID&hideTopView=1&showstatusbar=0&isFullScreen=1")
    }
}
