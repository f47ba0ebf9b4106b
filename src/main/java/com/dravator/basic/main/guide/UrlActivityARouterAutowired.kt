/*
 * Copies launch extras into UrlActivity's injectable fields. webBean comes from the parcelable
 * "webBean", webUrl from "web_url", articleTitle from "title", getHtmlTitle from the boolean
 * "getHtmlTitle" and pageInfo from "page_info". Each field keeps its current value when its extra
 * is absent or null, and a target that is not a UrlActivity throws IllegalStateException.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.module_uar.bean.param.PageInfoBean

class `UrlActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? UrlActivity ?: throw IllegalStateException("The target that needs to be injected must be UrlActivity, please check your code!")
    // Reads "webBean", while startAction writes "web_bean", which initData reads on its own when
    // this leaves the field null.
    substitute.webBean = substitute.intent?.getParcelableExtra<WebBean>("webBean") ?: substitute.webBean
    substitute.webUrl = substitute.intent?.extras?.run {
                    		        if (this.containsKey("web_url")) {
                    		            substitute.intent.extras!!.getString("web_url")
                    		        } else {
                    		            null
                    		        }
                    		    } ?: substitute.webUrl
    substitute.articleTitle = substitute.intent?.extras?.run {
                    		        if (this.containsKey("title")) {
                    		            substitute.intent.extras!!.getString("title")
                    		        } else {
                    		            null
                    		        }
                    		    } ?: substitute.articleTitle

    // With no extras the field is untouched. With extras but no key, getBoolean returns the
    // current value as its default, so the field stays the same.
    substitute.intent?.extras?.let {
                    		    substitute.getHtmlTitle = it.getBoolean("getHtmlTitle", substitute.getHtmlTitle)
                    		    null
                    		}
    substitute.pageInfo = substitute.intent?.getParcelableExtra<PageInfoBean>("page_info") ?: substitute.pageInfo
  }
}
