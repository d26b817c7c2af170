/*
 * Mirrors TokenScopeFactory but calls UnityAdsModule.transactionCoroutineScope, passing the same
 * three dependencies: the SDK dispatchers, the sdk exception handler and the public_job job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal class TransactionScopeFactory(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<CoroutineScope> {
    /**
     * Both scope factories resolve the public_job key, so both scopes are handed whatever job the
     * registry binds under that name.
     */
    override operator fun invoke() = with(registry) {
        moduleInstance.transactionCoroutineScope(
            resolveService(ServiceKey("", ISDKDispatchers::class)),
            resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            resolveService(ServiceKey("public_job", CompletableJob::class))
        )
    }
}
