package com.dravator.client.auto

/**
 * The activity whose finish task the user was sent to do.
 */
object SignInAddIntegral {
    @JvmField
    var activityId: String? = null
}
