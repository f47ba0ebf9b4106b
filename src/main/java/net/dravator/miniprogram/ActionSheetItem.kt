package net.dravator.miniprogram

/**
 * One row of an [ActionSheetDialog].
 */
class ActionSheetItem(val title: String)
