package net.dravator.nuiali

import android.app.Activity

/**
 * What an engine needs from its screen: the activity and how to fetch a service token.
 */
class NuiConfig(
    val activity: Activity,
    val tokenRequester: (TokenResultCallback<Token>) -> Unit
)
