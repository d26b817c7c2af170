/*
 * Obtains a CoroutineScope by delegating to UnityAdsModule.getTokenCoroutineScope with the SDK
 * dispatchers, the exception handler named sdk and the job named public_job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal class TokenScopeFactory(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<CoroutineScope> {
    /**
     * Arguments are positional, so their order must match the module method's parameter list.
     */
    override operator fun invoke() = with(registry) {
        moduleInstance.getTokenCoroutineScope(
            resolveService(ServiceKey("", ISDKDispatchers::class)),
            resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            resolveService(ServiceKey("public_job", CompletableJob::class))
        )
    }
}
