/*
 * Runs two network calls through a Retrofit-created ECardService, each subscribed on the IO
 * scheduler and observed on the main thread. Card info is published as a sticky EventBus
 * ECardData, so subscribers that register later still receive the last value. The payment status
 * check chooses one of three outcomes: open a web pay page, show a "wallet not opened" dialog, or
 * open the base web page from UrlConfig.getSourceTag().
 */
package app.filepicker

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.ecard.ECardService
import app.ecard.UrlConfig
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.hz.ECardParam
import com.dravator.basic.dao.model.response.hz.ECardData
import dialog.CommonDialog
import io.reactivex.Observer
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.user.UserManager
import java.util.HashMap

/**
 * E卡相关网络请求仓库，统一管理E卡数据的加载与支付状态查询
 */
object ECardRepository {

    /**
     * 查询当前用户E卡支付开通状态，并根据类型跳转支付页或弹出未开通提示
     *
     * @param context  上下文，用于页面跳转和弹窗展示
     * @param type     支付类型：1=扫码支付, 2=付款码
     * @param userId   用户ID
     * @param qrCode   支付二维码内容（type=1时使用）
     */
    fun queryPayStatus(context: Context, type: Int, userId: String, qrCode: String = "") {
        // isBound is queried fresh on each call. The observer carries type, context and qrCode so
        // the result can be acted on after the round trip.
        RetrofitManager.getInstance().create(ECardService::class.java).isBound(userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ECardPayObserver(type, context, qrCode))
    }

    /**
     * 加载用户E卡信息，通过事件总线发布E卡数据（未登录时发布空数据）
     */
    fun loadECard() {
        // When logged out, no request is made. A sticky ECardData(null) replaces any earlier
        // sticky card data, so subscribers see the cleared state.
        if (!UserManager.getInstance().isLogin()) {
            // 未登录时发布 null 数据
            EventBus.getDefault().postSticky(ECardData(null))
            return
        }
        // The request body is a freshly built, empty ECardParam. The user is identified only
        // through whatever RetrofitManager attaches.
        RetrofitManager.getInstance().create(ECardService::class.java).getUserEcardInfo(ECardParam())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ECardObserver())
    }

    /**
     * E卡数据回调观察者，接收服务端返回的E卡信息并发布到事件总线
     */
    private class ECardObserver : Observer<BaseResponse3<HashMap<String, String>>> {
        override fun onNext(response: BaseResponse3<HashMap<String, String>>) {
            // Only a successful response posts. A failed response or onError posts nothing, so the
            // last sticky ECardData stays as it was.
            if (response.isSuccess()) {
                EventBus.getDefault().postSticky(ECardData(response.data))
            }
        }

        override fun onSubscribe(d: Disposable) {}

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

    /**
     * 支付状态查询观察者，根据是否已开通支付决定跳转支付页或提示开通
     *
     * @param type     支付类型：1=扫码支付, 2=付款码
     * @param context  上下文，用于页面跳转和弹窗展示
     * @param qrCode   支付二维码内容
     */
    private class ECardPayObserver(private val type: Int, private val context: Context, private val qrCode: String?) :
        Observer<BaseResponse3<Boolean>> {
        override fun onNext(response: BaseResponse3<Boolean>) {
            if (response.isSuccess()) {
                // data is the bound flag and is read as non-null. Type 1 opens the pay page with
                // the QR text URL-encoded into the hash query, e.g. "a b&c" becomes "a%20b%26c".
                // Type 2 opens the pay-code page, and any other type does nothing.
                if (response.data!!) {
                    if (type == 1) {
                        // 扫码支付页面
                        NavigationHelper.openWebUrl(context, UrlConfig.getSourceTag() + "#/pay?qrCode=" + Uri.encode(qrCode))
                    } else if (type == 2) {
                        // 付款码页面
                        NavigationHelper.openWebUrl(context, UrlConfig.getSourceTag() + "#/?payCode=1")
                    }
                } else {
                    // Not bound: types 1 and 2 show a single-button dialog whose confirm opens the
                    // base web page. The cast means the context passed to queryPayStatus has to be
                    // an Activity here.
                    if (type == 1 || type == 2) {
                        // 弹出未开通支付提示
                        val listener: CommonDialog.DialogClickListener = OpenUnionPayListener(context)
                        CommonDialog.CommonDialogBuilder((context as Activity)).setContent("您暂未开通示例钱包支付").setPadding(40, 40, 40, 40).setSingleButton(true).setConfirmText("确认")
                            .setDialogClickListener(listener).build().show()
                    }
                }
            } else {
                // A non-success response and a transport error are handled the same way: both open
                // the base web page without any pay parameters.
                NavigationHelper.openWebUrl(context, UrlConfig.getSourceTag())
            }
        }

        override fun onSubscribe(d: Disposable) {}

        override fun onError(e: Throwable) {
            NavigationHelper.openWebUrl(context, UrlConfig.getSourceTag())
        }

        override fun onComplete() {}

        /**
         * 弹窗点击事件监听器，确认后打开网页
         *
         * @param context 上下文，用于页面跳转
         */
        private class OpenUnionPayListener(private val context: Context) : CommonDialog.DialogClickListener {
            override fun onConfirm() {
                NavigationHelper.openWebUrl(context, UrlConfig.getSourceTag())
            }

            override fun onCancel() {}

            override fun onInput(s: String?) {}
        }
    }
}
