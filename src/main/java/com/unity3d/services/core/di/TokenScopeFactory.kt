package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.b2_2
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.p0_2

/**
 * Same three registry entries as TransactionScopeFactory, but they are passed to the module's
 * token scope builder instead.
 */
internal class TokenScopeFactory(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<p0_2> {
    override operator fun invoke() = with(registry) {
        moduleInstance.getTokenCoroutineScope(
            resolveService(ServiceKey("", ISDKDispatchers::class)),
            resolveService(ServiceKey("sdk", l0_2::class)),
            resolveService(ServiceKey("public_job", b2_2::class))
        )
    }
}
