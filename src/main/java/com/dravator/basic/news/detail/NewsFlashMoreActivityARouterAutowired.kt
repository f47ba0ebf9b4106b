/*
 * Copies intent extras onto a NewsFlashMoreActivity when ARouter.getInstance().inject is called on
 * it. "contentId" is read as a string from the extras bundle and "styleCardBean" as a Parcelable.
 * Each field is written only when its extra is present and not null, so a missing extra leaves the
 * field's current value.
 */
package com.dravator.basic.news.detail

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `NewsFlashMoreActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: NewsFlashMoreActivity? = target as? NewsFlashMoreActivity
        // Any target that is not a NewsFlashMoreActivity, including null, stops with
        // IllegalStateException.
        substitute ?: throw IllegalStateException("The target that needs to be injected must be NewsFlashMoreActivity, please check your code!")
        substitute?.run {
            val bundle = intent?.extras
            if (null != bundle && bundle.containsKey("contentId")) {
                val savedValue = bundle.getString("contentId")
                if (null != savedValue)
                    contentId = savedValue
            }
        }
        substitute?.run {
            val savedValue = intent?.getParcelableExtra<Parcelable>("styleCardBean")
            if (null != savedValue)
                // A Parcelable of another type under this key makes the cast throw
                // ClassCastException.
                styleCardBean = savedValue as StyleCardBean
        }

    }
}
