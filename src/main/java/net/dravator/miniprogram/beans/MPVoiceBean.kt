package net.dravator.miniprogram.beans

/**
 * A recording for the page: the file's path, whether the microphone was allowed, and the file's
 * content.
 */
class MPVoiceBean(var filePath: String? = null, var permission: Boolean? = null) {
    var data: String? = null
}
