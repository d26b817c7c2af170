/*
 * Builds an AndroidRefresh from the default dispatcher, the ad-data refresh request builder, a
 * request policy and the GatewayClient, all taken from the services registry on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class RefreshProvider(
    private val registry: ServicesRegistry
) : () -> Refresh {

    override fun invoke(): Refresh {
        // The arguments are passed by position, so their order must follow the AndroidRefresh
        // constructor. The request policy is selected by its ad_req key name.
        return AndroidRefresh(
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)),
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class)),
        )
    }

}
