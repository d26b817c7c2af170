/*
 * Supplies a GetAdPlayerConfigRequest: each invoke creates a GetAndroidAdPlayerConfigRequest whose
 * single dependency, GetUniversalRequestForPayLoad, is looked up under the same key as in the
 * other request providers.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetAdPlayerConfigRequestProvider(private val registry: ServicesRegistry) : Function0<GetAdPlayerConfigRequest> {
    override fun invoke(): GetAdPlayerConfigRequest {
        return GetAndroidAdPlayerConfigRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class))
        )
    }
}
