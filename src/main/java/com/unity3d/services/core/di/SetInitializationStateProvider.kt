/*
 * Supplies a SetInitializationState by wrapping the registry's SessionRepository in a new
 * CommonSetInitializationState, the setter paired with GetInitializationStateProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState

internal class SetInitializationStateProvider(private val registry: ServicesRegistry) : Function0<SetInitializationState> {
    override fun invoke(): SetInitializationState {
        return CommonSetInitializationState(
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
