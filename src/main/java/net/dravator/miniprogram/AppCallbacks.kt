package net.dravator.miniprogram

/**
 * One caller waiting for a program's package: gets the index file's URL, or null when the
 * download failed.
 */
class AppCallbacks(val onResult: (String?) -> Unit)
