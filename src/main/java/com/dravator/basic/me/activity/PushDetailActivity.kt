/*
 * Shows a pushed message passed in the PUSH_DETAIL extra: its title and time, plus a WebView with
 * its url when the message has one.
 */
package com.dravator.basic.me.activity

import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity
import com.dravator.basic.me.R

/**
 * A pushed notice (PUSH_DETAIL): its title and time, and its page when it has a url.
 */
@Route(path = "/me/PushDetailActivity")
open class PushDetailActivity : BaseActivity<Nothing>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_push_detail
    }

    override fun initData() {
        setUpTitleBar(R.string.me_push_detail)

        // Without the extra, the screen closes at once and nothing else is bound.
        val entity: PushMsgChildEntity = intent.getParcelableExtra("PUSH_DETAIL") ?: run {
            finish()
            return
        }
        findViewById<TextView>(R.id.tv_title).text = entity.title
        findViewById<TextView>(R.id.tv_time).text = entity.createtime
        // Only with a non-empty url is the WebView made visible and loaded. Otherwise it stays as
        // the layout declares it.
        if (!TextUtils.isEmpty(entity.url)) {
            val webView: WebView = findViewById(R.id.web_view)
            webView.visibility = View.VISIBLE
            webView.loadUrl(entity.url)
        }
    }
}
