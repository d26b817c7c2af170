// Stand-in for Unity Ads' use cases that the service providers build and resolve (plain, no behaviour).
package com.unity3d.ads.core.domain

import android.content.Context

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.network.core.HttpClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class GetCachedAsset

class GetLatestWebViewConfiguration

class GetSharedDataTimestamps

class GetUniversalRequestForPayLoad

class GetWebViewBridgeUseCase

class HandleInvocationsFromAdViewer

interface GetRequestPolicy

class GetAdRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class GetInitRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class GetOperativeEventRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class GetOtherRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

interface InitializeBoldSDK

class InitializeAndroidBoldSDK(
    defaultDispatcher: CoroutineDispatcher,
    initializeOMSDK: InitializeOMSDK,
    getInitializationRequest: GetInitializationRequest,
    getInitializeRequestPolicy: GetRequestPolicy,
    clearCache: ClearCache,
    handleInitializationResponse: HandleGatewayInitializationResponse,
    gatewayClient: GatewayClient,
    sessionRepository: SessionRepository,
    eventObservers: EventObservers,
    triggerInitializeListener: TriggerInitializeListener,
    sendDiagnosticEvent: SendDiagnosticEvent,
    diagnosticEventRepository: DiagnosticEventRepository,
    storageManager: StorageManager,
    configurationReader: ConfigurationReader,
    sdkPropertiesManager: SDKPropertiesManager
) : InitializeBoldSDK

interface BoldExperimentHandler

class AndroidBoldExperimentHandler(gatewayCacheByteStringDataSource: ByteStringDataSource, ioDispatcher: CoroutineDispatcher) : BoldExperimentHandler

class TriggerInitializeListener(mainDispatcher: CoroutineDispatcher)

interface AwaitInitialization

class CommonAwaitInitialization(sessionRepository: SessionRepository) : AwaitInitialization

interface GetInitializationState

class CommonGetInitializationState(sessionRepository: SessionRepository) : GetInitializationState

interface SetInitializationState

class CommonSetInitializationState(sessionRepository: SessionRepository) : SetInitializationState

interface GetInitializationRequest

class GetAndroidInitializationRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    getClientInfo: GetClientInfo,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    legacyUserConsentRepository: LegacyUserConsentRepository
) : GetInitializationRequest

interface HandleGatewayInitializationResponse

class HandleAndroidGatewayInitializationResponse(
    transactionEventManager: TransactionEventManager,
    triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    sessionRepository: SessionRepository,
    scope: CoroutineScope
) : HandleGatewayInitializationResponse

interface GetInitializationCompletedRequest

class GetAndroidInitializationCompletedRequest(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, deviceInfoRepository: DeviceInfoRepository) : GetInitializationCompletedRequest

interface TriggerInitializationCompletedRequest

class TriggerAndroidInitializationCompletedRequest(
    getInitializationCompletedRequest: GetInitializationCompletedRequest,
    getRequestPolicy: GetRequestPolicy,
    gatewayClient: GatewayClient,
    sendDiagnosticEvent: SendDiagnosticEvent
) : TriggerInitializationCompletedRequest

interface HandleGatewayUniversalResponse

class HandleAndroidGatewayUniversalResponse(sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository) : HandleGatewayUniversalResponse

class GetPrivacyUpdateRequest(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)

class SendPrivacyUpdateRequest(getPrivacyUpdateRequest: GetPrivacyUpdateRequest, getRequestPolicy: GetRequestPolicy, gatewayClient: GatewayClient)

interface SendDiagnosticEvent

class AndroidSendDiagnosticEvent(diagnosticEventRepository: DiagnosticEventRepository, getDiagnosticEventRequest: GetDiagnosticEventRequest) : SendDiagnosticEvent

interface SendWebViewClientErrorDiagnostics

class AndroidSendWebViewClientErrorDiagnostics(sendDiagnosticEvent: SendDiagnosticEvent) : SendWebViewClientErrorDiagnostics

interface GetClientInfo

class GetAndroidClientInfo(sessionRepository: SessionRepository, mediationRepository: MediationRepository) : GetClientInfo

interface GetByteStringId

class AndroidGenerateByteStringId : GetByteStringId

interface GetHeaderBiddingToken

class CommonGetHeaderBiddingToken(
    getByteStringId: GetByteStringId,
    getClientInfo: GetClientInfo,
    getSharedDataTimestamps: GetSharedDataTimestamps,
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository
) : GetHeaderBiddingToken

interface GetAsyncHeaderBiddingToken

class CommonInitAwaitingGetHeaderBiddingToken(
    getHeaderBiddingToken: GetHeaderBiddingToken,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getInitializationState: GetInitializationState,
    awaitInitialization: AwaitInitialization
) : GetAsyncHeaderBiddingToken

interface GetAdRequest

class GetAndroidAdRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    campaignRepository: CampaignRepository,
    webviewConfigurationDataSource: WebviewConfigurationDataSource
) : GetAdRequest

interface GetAdPlayerConfigRequest

class GetAndroidAdPlayerConfigRequest(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad) : GetAdPlayerConfigRequest

interface GetAdDataRefreshRequest

class GetAndroidAdDataRefreshRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    campaignRepository: CampaignRepository
) : GetAdDataRefreshRequest

class GetAndroidAdPlayerContext(deviceInfoRepository: DeviceInfoRepository, sessionRepository: SessionRepository)

interface Load

class AndroidLoad(
    defaultDispatcher: CoroutineDispatcher,
    getAdRequest: GetAdRequest,
    getAdPlayerConfigRequest: GetAdPlayerConfigRequest,
    getRequestPolicy: GetRequestPolicy,
    handleGatewayAdResponse: HandleGatewayAdResponse,
    sessionRepository: SessionRepository,
    gatewayClient: GatewayClient,
    adRepository: AdRepository
) : Load

class LegacyLoadUseCase(
    dispatcher: CoroutineDispatcher,
    load: Load,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getInitializationState: GetInitializationState,
    awaitInitialization: AwaitInitialization,
    sessionRepository: SessionRepository,
    adRepository: AdRepository
)

interface Refresh

class AndroidRefresh(defaultDispatcher: CoroutineDispatcher, getAdDataRefreshRequest: GetAdDataRefreshRequest, getRequestPolicy: GetRequestPolicy, gatewayClient: GatewayClient) : Refresh

interface Show

class AndroidShow(adRepository: AdRepository, gameServerIdReader: GameServerIdReader, sendDiagnosticEvent: SendDiagnosticEvent) : Show

class LegacyShowUseCase(
    mainDispatcher: CoroutineDispatcher,
    showUseCase: Show,
    adRepository: AdRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getOperativeEventApi: GetOperativeEventApi,
    getInitializationState: GetInitializationState,
    sessionRepository: SessionRepository
)

interface GetAdObject

class CommonGetAdObject(adRepository: AdRepository) : GetAdObject

interface CacheFile

class CommonCacheFile(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) : CacheFile

interface ClearCache

class CommonClearCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) : ClearCache

interface GetIsFileCache

class CommonGetIsFileCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) : GetIsFileCache

interface ExecuteAdViewerRequest

class AndroidExecuteAdViewerRequest(ioDispatcher: CoroutineDispatcher, httpClient: HttpClient) : ExecuteAdViewerRequest

interface GetAdPlayer

class CommonGetAdPlayer(
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    executeAdViewerRequest: ExecuteAdViewerRequest,
    sendDiagnosticEvent: SendDiagnosticEvent,
    defaultDispatcher: CoroutineDispatcher,
    adPlayerScope: AdPlayerScope,
    openMeasurementRepository: OpenMeasurementRepository
) : GetAdPlayer

interface HandleGatewayAdResponse

class HandleGatewayAndroidAdResponse(
    adRepository: AdRepository,
    getWebViewContainerUseCase: AndroidGetWebViewContainerUseCase,
    getWebViewBridge: GetWebViewBridgeUseCase,
    deviceInfoRepository: DeviceInfoRepository,
    handleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    campaignRepository: CampaignRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getOperativeEventApi: GetOperativeEventApi,
    getLatestWebViewConfiguration: GetLatestWebViewConfiguration,
    adPlayerScope: AdPlayerScope,
    getAdPlayer: GetAdPlayer
) : HandleGatewayAdResponse

class AndroidGetWebViewContainerUseCase(
    context: Context,
    androidWebViewClient: AndroidWebViewClient,
    sendWebViewClientErrorDiagnostics: SendWebViewClientErrorDiagnostics,
    mainDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher
)

interface HandleOpenUrl

class AndroidHandleOpenUrl(context: Context) : HandleOpenUrl
