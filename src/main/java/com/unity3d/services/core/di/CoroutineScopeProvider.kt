/*
 * Produces the SDK coroutine scope by calling UnityAdsModule.initCoroutineScope with the
 * dispatchers, an exception handler and a completable job taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineScopeProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // Building the scope is left to the module; this provider only gathers the three inputs,
        // resolving them again each time invoke runs.
        return module.initCoroutineScope(
            dispatcherProvider = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            coroutineContext = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            completableJob = registry.resolveService(ServiceKey("public_job", CompletableJob::class))
        )
    }
}
