/*
 * Adapts a Kotlin lambda to an RxJava Action that invokes it.
 */
package garravel

import io.reactivex.functions.Action

class InvokeRunnable(private val action: () -> Unit) :Action {
    override fun run() {
        action()
    }
}
