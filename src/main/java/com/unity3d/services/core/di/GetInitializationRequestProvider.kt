/*
 * Supplies a GetInitializationRequest by building a GetAndroidInitializationRequest from five
 * registry services: the payload request builder, client info, session, device info and legacy
 * user consent. Of the providers here, only this one pulls in LegacyUserConsentRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationRequestProvider(private val registry: ServicesRegistry) : Function0<GetInitializationRequest> {
    override fun invoke(): GetInitializationRequest {
        // The five services are looked up from the registry on every invoke and passed
        // positionally.
        return GetAndroidInitializationRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            registry.resolveService(ServiceKey("", GetClientInfo::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", LegacyUserConsentRepository::class))
        )
    }
}
