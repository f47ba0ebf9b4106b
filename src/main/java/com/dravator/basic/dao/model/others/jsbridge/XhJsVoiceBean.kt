/*
 * Adds to JsVoice a nullable file path and a permission flag, default true.
 */
package com.dravator.basic.dao.model.others.jsbridge

import net.dravator.jssdk.JsVoice

class XhJsVoiceBean(var filePath: String? = null, var permission: Boolean? = true) :
    JsVoice()
