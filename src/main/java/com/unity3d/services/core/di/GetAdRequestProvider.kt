/*
 * Provides a GetAdRequest by constructing a GetAndroidAdRequest from five registry services: the
 * universal payload request builder, the session, device info and campaign repositories, and the
 * webview configuration source. Resolution happens inside invoke, one service after another in
 * argument order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetAdRequestProvider(private val registry: ServicesRegistry) : Function0<GetAdRequest> {
    override fun invoke(): GetAdRequest {
        // Order here matters only to match the constructor's positional parameters.
        return GetAndroidAdRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", CampaignRepository::class)),
            registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class))
        )
    }
}
