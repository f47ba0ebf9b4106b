/*
 * Looks up an optional IWXPay implementation at runtime and creates instances of it, falling back
 * to NullWXPay. The constructor lookup runs once, lazily, and its possibly null result is cached
 * and shared by isPayAvailable and createPay.
 */
package app.pay.wx

import android.content.Context
import androidx.annotation.RestrictTo
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import net.dravator.pay.wx.IWXPay
import net.dravator.pay.wx.NullWXPay

@RestrictTo(RestrictTo.Scope.LIBRARY)
object WxPayLoader {

    // The implementation is optional and looked up by name: "<interface>Impl"
    private val payConstructorLazy = lazy {
        // The class must be concrete, implement IWXPay and declare a (Context, String, boolean)
        // constructor. A miss at any step yields null instead of an exception.
        val constructorArgs = arrayOf<Class<*>>(
            Context::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType!!,
        )
        val interfaceName = IWXPay::class.java.canonicalName
        val implClass = interfaceName?.let {
            runCatching { Class.forName("${it}Impl") }.getOrNull()
        }
        val implSubClass = implClass
            ?.takeIf { !it.isInterface && !Modifier.isAbstract(it.modifiers) }
            ?.let { runCatching { it.asSubclass(IWXPay::class.java) }.getOrNull() }
        if (implSubClass != null) {
            runCatching { implSubClass.getDeclaredConstructor(*constructorArgs) }.getOrNull()?.apply {
                // Made accessible so a non-public constructor can still be invoked.
                isAccessible = true
            }
        } else null
    }

    fun getPayConstructor() = payConstructorLazy.value

    fun isPayAvailable() = getPayConstructor() != null

    fun createPay(context: Context, appId: String, checkSignature: Boolean): IWXPay {
        // Falls back to NullWXPay both when no constructor was found and when construction throws,
        // because instantiate swallows the exception.
        return getPayConstructor()?.instantiate(context, appId, checkSignature) ?: NullWXPay
    }

    private fun <T> Constructor<out T>?.instantiate(vararg args: Any?): T? {
        return runCatching { this?.newInstance(*args) }.getOrNull()
    }

}
