/*
 * Supplies a GetInitializationCompletedRequest: each invoke builds a
 * GetAndroidInitializationCompletedRequest from the universal payload request builder and the
 * device info repository. Unlike the initialization request provider, it needs no session, client
 * info or consent service.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationCompletedRequestProvider(private val registry: ServicesRegistry) : Function0<GetInitializationCompletedRequest> {
    override fun invoke(): GetInitializationCompletedRequest {
        return GetAndroidInitializationCompletedRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class))
        )
    }
}
