/*
 * Supplies a GetClientInfo by building a new GetAndroidClientInfo from the registry's session and
 * mediation repositories on each invoke; the header bidding token and initialization request
 * providers resolve GetClientInfo by the same class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import com.unity3d.ads.core.domain.GetClientInfo

internal class GetClientInfoProvider(private val registry: ServicesRegistry) : Function0<GetClientInfo> {
    override fun invoke(): GetClientInfo {
        return GetAndroidClientInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", MediationRepository::class))
        )
    }
}
