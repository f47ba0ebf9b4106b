/*
 * Finds one implementation per service interface and caches it in a thread-safe map keyed by the
 * interface class. An instance passed to register takes precedence. Otherwise, on the first
 * request, the first provider that java.util.ServiceLoader lists is loaded and cached for later
 * calls.
 */
package net.dravator.miniprogram

import net.dravator.miniprogram.services.MPScanService
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /** The first registered implementation of [service], or null when there is none. */
    fun <T : Any> getService(service: Class<T>): T? {
        // A miss is not cached. While no provider exists, every call repeats the ServiceLoader
        // scan and returns null, and a broken provider entry is printed and also gives null.
        @Suppress("UNCHECKED_CAST")
        var instance = services[service] as T?
        if (instance == null) {
            try {
                val iterator = ServiceLoader.load(service).iterator()
                instance = if (iterator.hasNext()) iterator.next() else null
                if (instance != null) services[service] = instance
            } catch (e: ServiceConfigurationError) {
                e.printStackTrace()
            }
        }
        return instance
    }

    /** Hands in the implementation of [service] that the host gives the SDK at init. */
    fun <T : Any> register(service: Class<T>, instance: T) {
        // Overwrites any cached or previously loaded instance stored for the same class.
        services[service] = instance
    }

    /**
     * Performs the same lookup as getService, fixed to MPScanService but typed as Any?, so callers
     * must cast the result.
     */
    fun getScanService(): Any? {
        var instance = services[MPScanService::class.java]
        if (instance == null) {
            try {
                val serviceIterator =
                    ServiceLoader.load(MPScanService::class.java).iterator()
                val impl = if (serviceIterator.hasNext()) serviceIterator.next() else null
                instance = impl
                if (instance != null) {
                    services[MPScanService::class.java] = instance
                }
            } catch (e: ServiceConfigurationError) {
                e.printStackTrace()
            }
        }
        return instance
    }

}
