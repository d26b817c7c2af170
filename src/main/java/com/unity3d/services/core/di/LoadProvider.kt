package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Load provider lambda function
 */
internal class LoadProvider(private val registry: ServicesRegistry) : Function0<Load> {
    /**
     * Get Load instance
     *
     * @return New Load instance
     */
    override fun invoke(): Load = AndroidLoad(
        registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        registry.resolveService(ServiceKey("", GetAdRequest::class)),
        registry.resolveService(ServiceKey("", GetAdPlayerConfigRequest::class)),
        registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
        registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)),
        registry.resolveService(ServiceKey("", SessionRepository::class)),
        registry.resolveService(ServiceKey("", GatewayClient::class)),
        registry.resolveService(ServiceKey("", AdRepository::class))
    )
}
