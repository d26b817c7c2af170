/*
 * Supplies a GetInitializationState by wrapping the registry's SessionRepository in a new
 * CommonGetInitializationState; SetInitializationStateProvider builds its setter from a
 * SessionRepository looked up by the same key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.GetInitializationState

internal class GetInitializationStateProvider(private val registry: ServicesRegistry) : Function0<GetInitializationState> {
    override fun invoke(): GetInitializationState {
        return CommonGetInitializationState(
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
