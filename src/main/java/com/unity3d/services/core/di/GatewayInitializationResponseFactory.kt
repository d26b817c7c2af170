/*
 * Creates the Android handler for the gateway's initialization response, giving it the transaction
 * event manager, the trigger for the initialization-completed request, the session repository and
 * a coroutine scope. The scope is resolved by the name init_scope, so changing that string selects
 * a different registration.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope

internal class GatewayInitializationResponseFactory(
    private val registry: ServicesRegistry
) : Function0<HandleGatewayInitializationResponse> {
    /**
     * The inferred return type is the concrete HandleAndroidGatewayInitializationResponse, which
     * still satisfies Function0 of HandleGatewayInitializationResponse.
     */
    override operator fun invoke() = with(registry) {
        HandleAndroidGatewayInitializationResponse(
            transactionEventManager = resolveService(ServiceKey("", TransactionEventManager::class)),
            triggerInitializationCompletedRequest = resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)),
            sessionRepository = resolveService(ServiceKey("", SessionRepository::class)),
            scope = resolveService(ServiceKey("init_scope", CoroutineScope::class)),
        )
    }
}
