/*
 * Supplies a GetAndroidAdPlayerContext, typed as the concrete class rather than an interface,
 * built from the device info and session repositories resolved from the registry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext

internal class GetAndroidAdPlayerContextProvider(private val registry: ServicesRegistry) : Function0<GetAndroidAdPlayerContext> {
    override fun invoke(): GetAndroidAdPlayerContext {
        return GetAndroidAdPlayerContext(
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
