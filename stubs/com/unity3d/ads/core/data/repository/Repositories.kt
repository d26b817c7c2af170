// Stand-in for Unity Ads' repositories that the service providers build and resolve (plain, no behaviour).
package com.unity3d.ads.core.data.repository

import android.content.Context

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.utils.CoroutineTimer

import kotlinx.coroutines.CoroutineDispatcher

import messages.SessionData

class AdRepository

interface SessionRepository

class AndroidSessionRepository(
    gatewayCacheByteStringDataSource: ByteStringDataSource,
    privacyByteStringDataSource: ByteStringDataSource,
    privacyByteStringFsmDataSource: ByteStringDataSource,
    nativeConfigurationByteStringDataSource: ByteStringDataSource,
    sessionProto: SessionData,
    ioDispatcher: CoroutineDispatcher,
    sendDiagnosticEvent: SendDiagnosticEvent
) : SessionRepository

interface CacheRepository

class AndroidCacheRepository(ioDispatcher: CoroutineDispatcher, localCacheDataSource: CacheDataSource, remoteCacheDataSource: CacheDataSource, context: Context) : CacheRepository

interface CampaignRepository

class AndroidCampaignRepository(getSharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository

interface DeveloperConsentRepository

class AndroidDeveloperConsentRepository(developerConsentDataSource: DeveloperConsentDataSource) : DeveloperConsentRepository

interface DeviceInfoRepository

class AndroidDeviceInfoRepository(
    staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    sessionRepository: SessionRepository
) : DeviceInfoRepository

interface DiagnosticEventRepository

class AndroidDiagnosticEventRepository(diagnosticsEventTimer: CoroutineTimer) : DiagnosticEventRepository

interface LegacyUserConsentRepository

class AndroidLegacyUserConsentRepository(legacyUserConsentDataSource: LegacyUserConsentDataSource) : LegacyUserConsentRepository

interface MediationRepository

class AndroidMediationRepository(mediationDataSource: MediationDataSource) : MediationRepository

interface OpenMeasurementRepository

class AndroidOpenMeasurementRepository(mainDispatcher: CoroutineDispatcher, omidManager: OmidManager) : OpenMeasurementRepository

class OperativeEventRepository

interface TransactionEventRepository

class AndroidTransactionEventRepository : TransactionEventRepository
