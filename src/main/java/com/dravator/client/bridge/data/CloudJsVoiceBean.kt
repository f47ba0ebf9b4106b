/*
 * Mutable holder of a data string, a file path and a permission flag that defaults to true.
 */
package com.dravator.client.bridge.data

class CloudJsVoiceBean(var data: String? = null, var filePath: String? = null, var permission: Boolean? = true)
