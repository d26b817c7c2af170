/*
 * Builds the Android trigger for the initialization-completed request from four lookups: the
 * request builder, the init_req request policy, the gateway client and the diagnostic event
 * sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class TriggerInitializationCompletedRequestFactory(
    private val registry: ServicesRegistry
) : Function0<TriggerInitializationCompletedRequest> {
    /**
     * It shares the init_req policy key with BoldSDKInitializerFactory, so both initialization
     * requests get whatever the registry binds to that name, while privacy updates use other_req.
     */
    override operator fun invoke() = TriggerAndroidInitializationCompletedRequest(
        getInitializationCompletedRequest = registry.resolveService(ServiceKey("", GetInitializationCompletedRequest::class)),
        getRequestPolicy = registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)),
        gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)),
        sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
    )
}
