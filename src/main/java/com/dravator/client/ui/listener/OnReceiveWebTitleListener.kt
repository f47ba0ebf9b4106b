/*
 * Single-method callback, usable as a lambda, handed a possibly null title.
 */
package com.dravator.client.ui.listener

fun interface OnReceiveWebTitleListener {
    fun onReceiveTitle(title: String?)
}
