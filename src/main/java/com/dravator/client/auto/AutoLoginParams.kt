package com.dravator.client.auto

/**
 * A page's request to log in; ryredirect is the page to load once logged in.
 */
class AutoLoginParams(var ryredirect: String? = null)
