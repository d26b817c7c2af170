/*
 * Assembles SendPrivacyUpdateRequest from the privacy update request builder, a request policy and
 * the gateway client, all resolved from the ServicesRegistry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class SendPrivacyUpdateRequestFactory(
    private val registry: ServicesRegistry
) : Function0<SendPrivacyUpdateRequest> {
    /**
     * The policy comes from the other_req key, unlike the initialization requests, which use
     * init_req.
     */
    override operator fun invoke() = SendPrivacyUpdateRequest(
        getPrivacyUpdateRequest = registry.resolveService(ServiceKey("", GetPrivacyUpdateRequest::class)),
        getRequestPolicy = registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)),
        gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class))
    )
}
