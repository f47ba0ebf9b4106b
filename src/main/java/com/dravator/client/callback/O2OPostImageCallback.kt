package com.dravator.client.callback

/**
 * The page that asked for a poster share; it is given to the share info.
 */
interface O2OPostImageCallback
