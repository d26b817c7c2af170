/*
 * Builds the Android handler for universal gateway responses from the session and device info
 * repositories resolved in the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

internal class GatewayUniversalResponseFactory(
    private val registry: ServicesRegistry
) : Function0<HandleGatewayUniversalResponse> {
    /**
     * A new handler object is constructed on every invoke; whether its repositories are shared
     * instances depends on the registry.
     */
    override operator fun invoke() = with(registry) {
        HandleAndroidGatewayUniversalResponse(
            sessionRepository = resolveService(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = resolveService(ServiceKey("", DeviceInfoRepository::class))
        )
    }
}
