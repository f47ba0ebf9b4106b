/*
 * Keeps pay callbacks keyed by a transaction string, held weakly so a pending callback does not
 * keep its owner alive; register adds or replaces one, and take removes and returns it once.
 */
package net.dravator.pay.wx

import java.lang.ref.WeakReference

internal object CallbackRegistry {


    private val callbacks: MutableMap<String, WeakReference<IWXPay.Callback2>> = LinkedHashMap(1)


    fun register(transaction: String, callback: IWXPay.Callback2) {
        removeClearedReferences()
        // Empty keys are dropped, matching take, which returns null for them.
        if (transaction.isEmpty()) return
        val weakRef = WeakReference(callback)
        callbacks[transaction] = weakRef

    }

    fun removeClearedReferences() {
        val it = callbacks.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.value.get() == null) {
                it.remove()
            }
        }
    }

    fun take(transaction: String): IWXPay.Callback2? {
        if (transaction.isEmpty()) return null
        return callbacks.remove(transaction)?.get()
    }
}
