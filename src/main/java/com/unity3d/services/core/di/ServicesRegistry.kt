package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass

/**
 * Holds the providers by ServiceKey. A single is built by its provider on the first resolve and
 * kept; a factory is asked again on every resolve. Resolving a key nothing is registered under
 * throws IllegalStateException.
 */
class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, () -> Any>()

    fun <T : Any> single(named: String, instanceClass: KClass<T>, instance: () -> T) {
        // The lazy value is built at most once, even under concurrent first resolves. If the
        // builder throws, nothing is cached and the next resolve runs it again.
        val lazyInstance = lazy(instance)
        factory(named, instanceClass) { lazyInstance.value }
    }

    fun <T : Any> factory(named: String, instanceClass: KClass<T>, instance: () -> T) {
        // A second registration under the same key replaces the first.
        services[ServiceKey(named, instanceClass)] = instance
    }

    /**
     * The key uses the static type argument, not the runtime class of the built object. For
     * example, single<ISDKDispatchers> { SDKDispatchers() } is found only as ISDKDispatchers.
     */
    inline fun <reified T : Any> single(named: String = "", noinline instance: () -> T) = single(named, T::class, instance)

    inline fun <reified T : Any> factory(named: String = "", noinline instance: () -> T) = factory(named, T::class, instance)

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T {
        val provider = services[key] ?: throw IllegalStateException("No service registered under $key")
        // The cast is unchecked under erasure, so a wrong T fails as a ClassCastException where
        // the caller uses the value.
        return provider() as T
    }
}
