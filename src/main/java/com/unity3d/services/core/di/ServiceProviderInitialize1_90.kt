package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

/**
 * Factory for the initialization request builder; it also resolves the legacy user consent
 * repository.
 */
internal class ServiceProviderInitialize1_90(private val registry: ServicesRegistry) : Function0<GetInitializationRequest> {
    override fun invoke(): GetInitializationRequest {
        // Five positional lookups, all under the empty qualifier; their order must match the
        // GetAndroidInitializationRequest constructor.
        return GetAndroidInitializationRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad, 
            registry.resolveService(ServiceKey("", GetClientInfo::class)) as GetClientInfo, 
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, 
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, 
            registry.resolveService(ServiceKey("", LegacyUserConsentRepository::class)) as LegacyUserConsentRepository
        )
    }
}
