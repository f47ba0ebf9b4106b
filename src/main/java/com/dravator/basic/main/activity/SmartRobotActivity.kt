/*
 * Hosts the robot chat as a web page in a UrlFragment, with a native input bar whose text is
 * pushed into the page through a JavaScript bridge. onCreate adds the page once and wires the
 * listeners. The send key calls sendMessage, which wraps the text in a JSON command, evaluates it
 * on the current fragment and clears the field. The voice button hides the keyboard, waits 200 ms,
 * then starts speech recognition. Recognised text is put into the field and the keyboard is
 * reopened after another 200 ms.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.dravator.basic.common.service.SttService
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivitySmartRobotBinding
import com.dravator.basic.main.fragment.UrlFragment
import org.json.JSONObject

/**
 * Description: 智能机器人 Activity
 */
@Route(path = "/main/SmartRobotActivity")
class SmartRobotActivity : BaseViewBindingActivity<ActivitySmartRobotBinding>() {

    override fun shouldUseTransparentStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The page is added only when there is no current fragment, so it is not stacked twice.
        if (currentFragment == null) {
            // "&debug=true" is appended only in the debug environment, e.g. giving
            // "...showstatusbar=0&debug=true".
            addFragment(
                R.id.fl_container,
                UrlFragment.newInstance(
                    WebBean(
                        4,
                        "智能机器人",
                        "MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0${if (TenantUtils.isDebugEnvironment()) "&debug=true" else ""}"
                    )
                ),
                UrlFragment::class.java.simpleName
            )
        }

        initListeners()
    }

    fun initListeners() {
        // 监听软键盘发送键
        viewBinding.inputEdt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The send action returns false so the editor's default handling still runs, while
                // every other action returns true and is treated as consumed.
                sendMessage()
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }

        // 监听语音按钮
        viewBinding.voiceIv.setOnClickListener(this::onVoiceClick)
    }

    /**
     * The payload for text "hi" is
     * {"actionName":"sendMessage","callbackActionName":"sendMessage","parameters":{"content":"hi"}},
     * run as "javascript:window.xhWebJSBridge.nativeCallJS({...})". Empty text is sent too, and
     * currentFragment must be a BaseWebViewFragment for the cast to succeed.
     */
    fun sendMessage() {
        val json = JSONObject()
        json.put("content", viewBinding.inputEdt.text.toString())
        val map = JSONObject()
        map.put("actionName", "sendMessage")
        map.put("callbackActionName", "sendMessage")
        map.put("parameters", json)
        val jsonString = String.format("javascript:window.%s.nativeCallJS(%s)", "xhWebJSBridge", map)
        (currentFragment as BaseWebViewFragment).evaluateJavascript(jsonString)

        viewBinding.inputEdt.setText("")
    }

    /**
     * 点击语音按钮
     */
    private fun onVoiceClick(v: View) {
        // 关闭键盘
        DensityUtils.hideSoftInput(this, viewBinding.inputEdt)
        // The 200 ms delay lets the keyboard close before recognition starts.
        v.postDelayed({
            // 开始语音识别
            startVoiceRecognition()
        }, 200)
    }

    private fun startVoiceRecognition() {
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        // When no SttService is found, the safe call does nothing and the click has no effect.
        sttService?.startRecognition(UMSLEnvelopeBuild.mContext) { result ->
            // 识别结果
            onRecognitionResult(result)
        }
    }

    private fun onRecognitionResult(result: String?) {
        // 将识别结果设置到输入框
        if (!TextUtils.isEmpty(result)) {
            viewBinding.inputEdt.setText(result)
            viewBinding.inputEdt.setSelection(result!!.length)
            // The keyboard is reopened after 200 ms so the user can edit or send the recognised
            // text.
            viewBinding.inputEdt.postDelayed({
                // 弹出键盘
                showKeyboard()
            }, 200)
        }
    }

    private fun showKeyboard() {
        DensityUtils.showSoftInput(this, viewBinding.inputEdt)
    }
}
