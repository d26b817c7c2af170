package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.b2_2
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.p0_2

/**
 * Builds the coroutine scope used for showing, with the same three inputs as the load scope
 * factory.
 */
internal class ServiceProviderInitialize1_9(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) : Function0<p0_2> {
    override fun invoke(): p0_2 {
        // The dispatcher is unqualified; the other two entries are looked up under the "sdk" and
        // "public_job" qualifiers.
        return moduleInstance.showCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, 
            registry.resolveService(ServiceKey("sdk", l0_2::class)) as l0_2, 
            registry.resolveService(ServiceKey("public_job", b2_2::class)) as b2_2
        )
    }
}
