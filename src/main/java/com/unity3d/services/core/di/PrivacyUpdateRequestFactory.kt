/*
 * Builds GetPrivacyUpdateRequest with GetUniversalRequestForPayLoad as its only dependency, the
 * same type DiagnosticEventObserverFactory also resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class PrivacyUpdateRequestFactory(
    private val registry: ServicesRegistry
) : Function0<GetPrivacyUpdateRequest> {
    override operator fun invoke() = GetPrivacyUpdateRequest(
        getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class))
    )
}
