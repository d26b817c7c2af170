/*
 * Builds the GetAdPlayer use case as a CommonGetAdPlayer from seven registry services: the device
 * info, session and open-measurement repositories, the ad-viewer request executor, diagnostic
 * event sending, the default dispatcher and the ad player scope.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlinx.coroutines.CoroutineDispatcher

internal class GetAdPlayerProvider(private val registry: ServicesRegistry) : Function0<GetAdPlayer> {
    /**
     * The arguments are positional. When a dependency is added or removed, keep their order
     * matched to the CommonGetAdPlayer constructor, since a mismatch surfaces only as a type error
     * or a swapped dependency.
     */
    override fun invoke(): GetAdPlayer =
        CommonGetAdPlayer(
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", ExecuteAdViewerRequest::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", AdPlayerScope::class)),
            registry.resolveService(ServiceKey("", OpenMeasurementRepository::class))
        )
}
