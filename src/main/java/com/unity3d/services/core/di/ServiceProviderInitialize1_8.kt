package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.b2_2
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.p0_2

/**
 * Builds the coroutine scope used for loading; unlike the other factories here it delegates to a
 * module method instead of calling a constructor.
 */
internal class ServiceProviderInitialize1_8(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) : Function0<p0_2> {
    override fun invoke(): p0_2 {
        // The dispatcher is unqualified, while the other two entries are looked up under the "sdk"
        // and "public_job" qualifiers.
        return moduleInstance.loadCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, 
            registry.resolveService(ServiceKey("sdk", l0_2::class)) as l0_2, 
            registry.resolveService(ServiceKey("public_job", b2_2::class)) as b2_2
        )
    }
}
