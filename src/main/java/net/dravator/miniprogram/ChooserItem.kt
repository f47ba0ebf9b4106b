package net.dravator.miniprogram

/**
 * One choice of a [ChooserDialog].
 */
class ChooserItem(val title: String)
