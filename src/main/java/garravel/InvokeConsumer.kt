/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each value.
 */
package garravel

import io.reactivex.functions.Consumer

class InvokeConsumer<T>(private val function: (T) -> Unit) :Consumer<T>{
    override fun accept(t: T) {
        function(t)

    }
}
