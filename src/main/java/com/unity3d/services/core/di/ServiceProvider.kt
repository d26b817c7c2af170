package com.unity3d.services.core.di

import android.util.Log

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.core.utils.CoroutineTimer
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.network.core.HttpClient

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob

import messages.SessionData

/**
 * Registers every provider of this package under the key its callers resolve, and the stand-in
 * services that no provider here builds. All are singles except the application context, which is
 * read anew on each resolve.
 */
object ServiceProvider {
    /**
     * The lambdas registered here run only on the first resolve of their key, not during this
     * block. Registration order therefore does not have to follow the dependency order.
     */
    fun initialize(): ServicesRegistry = ServicesRegistry().apply {
        // One module instance is shared by every scope factory and every storage provider.
        val module = UnityAdsModule()

        // Context, dispatchers, jobs and scopes
        factory("", ApplicationContextProvider)
        // The explicit type argument keys this under ISDKDispatchers, the interface the dispatcher
        // singles and scope factories look it up by.
        single<ISDKDispatchers> { SDKDispatchers() }
        // All three dispatcher entries read from the one shared SDKDispatchers instance.
        single("main_dispatcher") { resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)).main }
        single("default_dispatcher") { resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)).default }
        single("io_dispatcher") { resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)).io }
        // Exceptions that reach this handler are logged under the "UnityAds" tag and not rethrown.
        single("sdk") { CoroutineExceptionHandler { _, throwable -> Log.e("UnityAds", "Uncaught exception in an SDK coroutine", throwable) } }
        // SupervisorJob() is typed CompletableJob, which is what the scope factories resolve under
        // "public_job". Every SDK scope is a child of this job.
        single("public_job") { SupervisorJob() }
        single("init_scope", CoroutineScopeProvider(module, this))
        single("load_scope", LoadScopeFactory(module, this))
        single("show_scope", ShowScopeFactory(module, this))
        single("get_token_scope", TokenScopeFactory(module, this))
        single("transaction_scope", TransactionScopeFactory(module, this))
        single("", AdPlayerScopeProvider(this))
        single("", SdkMetricsProvider(module))

        // Storage
        single("privacy.pb", PrivacyDataStoreProvider(module, this))
        single("privacy.pb", ByteStringDataSourceProvider(module, this))
        // Each qualifier gets its own ByteStringDataSource; resolving one never returns another's
        // instance.
        single("gateway_cache.pb") { ByteStringDataSource() }
        single("privacy_fsm.pb") { ByteStringDataSource() }
        single("native_configuration.pb") { ByteStringDataSource() }
        // "local" and "remote" are two separate CacheDataSource instances of the same class.
        single("local") { CacheDataSource() }
        single("remote") { CacheDataSource() }
        single { SessionData() }
        single { DeveloperConsentDataSource() }
        single { LegacyUserConsentDataSource() }
        single { MediationDataSource() }
        single { StaticDeviceInfoDataSource() }
        single { DynamicDeviceInfoDataSource() }
        single { PrivacyDeviceInfoDataSource() }
        single { UniversalRequestDataSource() }
        single { WebviewConfigurationDataSource() }
        single { StorageManager() }
        single { SDKPropertiesManager() }
        single { TransactionEventManager() }
        single { OmidManager() }
        single { GameServerIdReader() }
        // The provider is passed as an object instance, not built with the registry.
        single("", ConfigurationReaderProvider)

        // Repositories
        single("", SessionRepositoryProvider(this))
        single("", DeviceInfoRepositoryProvider(this))
        single("", CacheRepositoryProvider(this))
        single("", CampaignRepositoryProvider(this))
        single("", DeveloperConsentRepositoryProvider(this))
        single("", LegacyUserConsentRepositoryProvider(this))
        single("", MediationRepositoryProvider(this))
        single("", OpenMeasurementRepositoryProvider(this))
        single("", DiagnosticEventRepositoryProvider(this))
        single("", OperativeEventRepositoryProvider)
        single("", TransactionEventRepositoryProvider)
        // Shared by GetAdObject, Show and the other users that resolve AdRepository.
        single { AdRepository() }

        // Requests, policies and the gateway
        single { GatewayClient() }
        single { HttpClient() }
        single { GetUniversalRequestForPayLoad() }
        single { GetSharedDataTimestamps() }
        single { GetDiagnosticEventRequest() }
        single { GetDiagnosticEventBatchRequest() }
        single { GetOperativeEventApi() }
        // The explicit GetRequestPolicy type sets the key; resolving GetInitRequestPolicy directly
        // would find nothing. The session repository is resolved only when this policy is first
        // built.
        single<GetRequestPolicy>("init_req") { GetInitRequestPolicy(resolveService(ServiceKey("", SessionRepository::class))) }
        // Each policy sits under its own qualifier with one shared type. A caller using the wrong
        // qualifier gets a different policy, not an error.
        single("ad_req", AdRequestPolicyFactory(this))
        single("other_req", OtherRequestPolicyFactory(this))
        single("operative_event_req", OperativeEventRequestPolicyFactory(this))
        // These keys take the providers' declared return types, such as GetAdDataRefreshRequest,
        // not the concrete Android classes.
        single("", GetAdDataRefreshRequestProvider(this))
        single("", GetAdPlayerConfigRequestProvider(this))
        // Unlike its neighbours, this one is keyed by a concrete class.
        single("", GetAndroidAdPlayerContextProvider(this))
        single("", GetAdRequestProvider(this))
        single("", GetClientInfoProvider(this))
        single("", GetInitializationCompletedRequestProvider(this))
        single("", GetInitializationRequestProvider(this))
        single("", PrivacyUpdateRequestFactory(this))
        single("", SendPrivacyUpdateRequestFactory(this))
        single("", TriggerInitializationCompletedRequestFactory(this))
        single("", GatewayInitializationResponseFactory(this))
        single("", GatewayUniversalResponseFactory(this))
        single("", HandleGatewayAdResponseProvider(this))

        // Events and diagnostics
        single { CoroutineTimer() }
        single { BackgroundWorker() }
        single { OperativeEventObserver() }
        single { TransactionEventObserver() }
        single("", DiagnosticEventObserverFactory(this))
        single("", EventObserversFactory(this))
        single("", SendDiagnosticEventProvider(this))
        single("", SendWebViewClientErrorDiagnosticsProvider(this))
        single("", TransactionDataFactory(this))
        single("", GetByteStringIdProvider)

        // Initialization
        single { InitializeOMSDK() }
        single("", BoldSDKInitializerFactory(this))
        single("", BoldExperimentHandlerProvider(this))
        single("", TriggerInitializeListenerFactory(this))
        single("", AwaitInitializationProvider(this))
        single("", InitializeStateNetworkErrorProvider(this))
        single("", GetInitializationStateProvider(this))
        // Getter and setter of the initialization state both resolve the same session repository
        // single.
        single("", SetInitializationStateProvider(this))

        // Load, show, tokens and the ad player
        single("", LoadProvider(this))
        single("", RefreshProvider(this))
        single("", ShowProvider(this))
        single("", LegacyLoadUseCaseProvider(this))
        single("", LegacyShowUseCaseFactory(this))
        single("", CacheFileProvider(this))
        single("", ClearCacheProvider(this))
        single("", GetAdObjectProvider(this))
        single("", GetHeaderBiddingTokenProvider(this))
        single("", GetIsFileCacheProvider(this))
        single("", GetAsyncHeaderBiddingTokenProvider(this))
        single("", GetAdPlayerProvider(this))
        single("", ExecuteAdViewerRequestProvider(this))
        single("", HandleOpenUrlProvider(this))
        single("", HandleInvocationsFromAdViewerProvider)
        single("", AndroidWebViewClientProvider(this))
        single("", AndroidGetWebViewContainerUseCaseProvider(this))
        single("", GetAdAssetLoaderProvider(this))
        single("", GetWebViewCacheAssetLoaderProvider(this))
        single { GetCachedAsset() }
        single { GetWebViewBridgeUseCase() }
        single { GetLatestWebViewConfiguration() }
    }
}
