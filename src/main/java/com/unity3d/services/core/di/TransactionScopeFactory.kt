package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.b2_2
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.p0_2

internal class TransactionScopeFactory(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<p0_2> {
    /**
     * Builds a new transaction scope on each call from the default dispatchers, the "sdk" context
     * element and the "public_job" job resolved from the registry.
     */
    override operator fun invoke() = with(registry) {
        moduleInstance.transactionCoroutineScope(
            resolveService(ServiceKey("", ISDKDispatchers::class)),
            resolveService(ServiceKey("sdk", l0_2::class)),
            resolveService(ServiceKey("public_job", b2_2::class))
        )
    }
}
