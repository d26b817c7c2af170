/*
 * Produces GetOperativeEventRequestPolicy, exposed only as GetRequestPolicy, with the session
 * repository as its sole dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class OperativeEventRequestPolicyFactory(
    private val registry: ServicesRegistry
) : Function0<GetRequestPolicy> {
    override operator fun invoke() = GetOperativeEventRequestPolicy(
        sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class))
    )
}
