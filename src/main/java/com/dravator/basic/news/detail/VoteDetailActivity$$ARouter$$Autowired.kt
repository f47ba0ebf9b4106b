/*
 * Copies contentId, contentType and webUrl from the launch intent into a VoteDetailActivity and
 * throws IllegalStateException for any other target. The string fields change only when their key
 * is present with a non-null value. contentType is read with its current value as the default, so
 * a missing key or null extras keeps it, which starts at 0.
 */
package com.dravator.basic.news.detail

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VoteDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class
                .java)
        val substitute = target as? VoteDetailActivity
                ?: throw IllegalStateException("The target that needs to be injected must be VoteDetailActivity, please check your code!")
        var bundle: BaseBundle? = substitute.intent?.extras
        if (bundle?.containsKey("contentId") == true) {
            substitute.contentId = (bundle.getString("contentId") ?: substitute.contentId)
        }
        bundle = substitute.intent?.extras
        // Unlike the strings, there is no containsKey check; getInt's default covers the missing
        // case.
        substitute.contentType = bundle?.getInt("contentType", substitute.contentType)
                ?: substitute.contentType
        bundle = substitute.intent?.extras
        if (bundle?.containsKey("webUrl") == true) {
            substitute.webUrl = (bundle.getString("webUrl") ?: substitute.webUrl)
        }
    }
}
