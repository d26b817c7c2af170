/*
 * Provides GetAsyncHeaderBiddingToken through CommonInitAwaitingGetHeaderBiddingToken, built from
 * the GetHeaderBiddingToken use case, diagnostic event sending, the initialization state query and
 * the AwaitInitialization step.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class GetAsyncHeaderBiddingTokenProvider(private val registry: ServicesRegistry) : Function0<GetAsyncHeaderBiddingToken> {
    /**
     * The concrete class is hidden behind the GetAsyncHeaderBiddingToken return type, so callers
     * see only the interface.
     */
    override fun invoke(): GetAsyncHeaderBiddingToken =
        CommonInitAwaitingGetHeaderBiddingToken(
            registry.resolveService(ServiceKey("", GetHeaderBiddingToken::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            registry.resolveService(ServiceKey("", GetInitializationState::class)),
            registry.resolveService(ServiceKey("", AwaitInitialization::class))
        )
}
