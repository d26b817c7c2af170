/*
 * Builds the Android implementation of InitializeBoldSDK by pulling each of its fifteen
 * collaborators out of a ServicesRegistry. Every call to invoke resolves the whole set again, so
 * any caching or sharing of instances is up to the registry, not this class. The factory only
 * wires objects together and keeps no state beyond the registry reference.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implements Function0 so an instance can be passed wherever a no-argument producer of
 * InitializeBoldSDK is expected.
 */
internal class BoldSDKInitializerFactory(
    private val registry: ServicesRegistry
) : Function0<InitializeBoldSDK> {
    /**
     * with(registry) lets resolveService be called unqualified inside the block, and the new
     * object is the block's value; the inferred return type is the concrete
     * InitializeAndroidBoldSDK.
     */
    override operator fun invoke() = with(registry) {
        // Arguments are named, so their order does not decide which parameter gets which value;
        // the dispatcher and policy keys use default_dispatcher and init_req because other
        // factories here resolve the same types under main_dispatcher and other_req.
        InitializeAndroidBoldSDK(
            defaultDispatcher = resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            initializeOMSDK = resolveService(ServiceKey("", InitializeOMSDK::class)),
            getInitializationRequest = resolveService(ServiceKey("", GetInitializationRequest::class)),
            getInitializeRequestPolicy = resolveService(ServiceKey("init_req", GetRequestPolicy::class)),
            clearCache = resolveService(ServiceKey("", ClearCache::class)),
            handleInitializationResponse = resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)),
            gatewayClient = resolveService(ServiceKey("", GatewayClient::class)),
            sessionRepository = resolveService(ServiceKey("", SessionRepository::class)),
            eventObservers = resolveService(ServiceKey("", EventObservers::class)),
            triggerInitializeListener = resolveService(ServiceKey("", TriggerInitializeListener::class)),
            sendDiagnosticEvent = resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            diagnosticEventRepository = resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            storageManager = resolveService(ServiceKey("", StorageManager::class)),
            configurationReader = resolveService(ServiceKey("", ConfigurationReader::class)),
            sdkPropertiesManager = resolveService(ServiceKey("", SDKPropertiesManager::class)),
        )
    }
}
