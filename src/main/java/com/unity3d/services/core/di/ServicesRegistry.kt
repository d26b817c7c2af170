package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

/**
 * Holds the providers by ServiceKey. A single is built by its provider on the first resolve and
 * kept; a factory is asked again on every resolve. Resolving a key nothing is registered under
 * throws IllegalStateException.
 */
class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, () -> Any>()

    fun <T : Any> single(named: String, instanceClass: KClass<T>, instance: () -> T) {
        val lazyInstance = lazy(instance)
        factory(named, instanceClass) { lazyInstance.value }
    }

    fun <T : Any> factory(named: String, instanceClass: KClass<T>, instance: () -> T) {
        services[ServiceKey(named, instanceClass)] = instance
    }

    inline fun <reified T : Any> single(named: String = "", noinline instance: () -> T) = single(named, T::class, instance)

    // Providers declared as kotlin.jvm.functions.Function0 are not function types to Kotlin.
    @JvmName("singleProvider")
    inline fun <reified T : Any> single(named: String = "", provider: Function0<T>) = single(named, T::class) { provider.invoke() }

    @JvmName("factoryProvider")
    inline fun <reified T : Any> factory(named: String = "", provider: Function0<T>) = factory(named, T::class) { provider.invoke() }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T {
        val provider = services[key] ?: throw IllegalStateException("No service registered under $key")
        return provider() as T
    }
}
