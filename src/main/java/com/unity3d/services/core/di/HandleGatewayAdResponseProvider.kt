/*
 * Assembles HandleGatewayAdResponse as HandleGatewayAndroidAdResponse, which has the most
 * dependencies of these providers. Its eleven registry services cover the ad, campaign and device
 * repositories, the WebView container and bridge use cases, handling of ad-viewer invocations,
 * diagnostics, the operative event API, the latest WebView configuration, the ad player scope and
 * GetAdPlayer.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class HandleGatewayAdResponseProvider(private val registry: ServicesRegistry) : Function0<HandleGatewayAdResponse> {
    /**
     * AndroidGetWebViewContainerUseCase, HandleInvocationsFromAdViewer, AdPlayerScope and
     * GetAdPlayer each have a matching provider class in this package, and LoadProvider resolves
     * the result for AndroidLoad. Keep the argument order in step with
     * HandleGatewayAndroidAdResponse's constructor parameters.
     */
    override fun invoke(): HandleGatewayAdResponse =
        HandleGatewayAndroidAdResponse(
            registry.resolveService(ServiceKey("", AdRepository::class)),
            registry.resolveService(ServiceKey("", AndroidGetWebViewContainerUseCase::class)),
            registry.resolveService(ServiceKey("", GetWebViewBridgeUseCase::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", HandleInvocationsFromAdViewer::class)),
            registry.resolveService(ServiceKey("", CampaignRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            registry.resolveService(ServiceKey("", GetOperativeEventApi::class)),
            registry.resolveService(ServiceKey("", GetLatestWebViewConfiguration::class)),
            registry.resolveService(ServiceKey("", AdPlayerScope::class)),
            registry.resolveService(ServiceKey("", GetAdPlayer::class))
        )
}
