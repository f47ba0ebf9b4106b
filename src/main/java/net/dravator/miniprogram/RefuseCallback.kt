package net.dravator.miniprogram

/**
 * Runs when the user refused a permission the page asked for.
 */
fun interface RefuseCallback {
    fun invoke()
}
