/*
 * Builds an explicit Intent for a class and puts each name-value pair in as a typed extra. Both
 * createIntent forms, vararg and array, delegate to buildIntent. The JvmName keeps the two apart
 * for Java callers, because both would otherwise compile to the same signature.
 */
package intents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Builds an Intent for a screen with its extras given as name-value pairs.
 */
object IntentBuilder {

    @JvmStatic
    fun createIntent(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>): Intent =
        buildIntent(context, cls, arrayOf(*extras))

    @JvmStatic
    @JvmName("createIntentOf")
    fun createIntent(context: Context, cls: Class<*>, extras: Array<out Pair<String, Any?>>): Intent =
        buildIntent(context, cls, extras)

    @JvmStatic
    fun buildIntent(context: Context, cls: Class<*>, extras: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(context, cls)
        for ((key, value) in extras) {
            // Specific types come before Parcelable and Serializable, so a Bundle uses the Bundle
            // overload rather than the Parcelable one.
            when (value) {
                // The cast picks one putExtra overload for a null value; types not listed throw
                // instead of being dropped.
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Extra $key of type ${value.javaClass.name} can't be put in an Intent")
            }
        }
        return intent
    }
}
