package net.dravator.miniprogram.beans

/**
 * The device user number the SDK server hands out for behaviour records.
 */
class MPAuxiliaryData : MPBaseResponse() {
    var id: Long = 0
}
