package net.dravator.nuiali

/**
 * The speech service's access: app key, token and the time it expires (ms).
 */
class Token(val appKey: String?, val token: String?, val expireTime: Long)
