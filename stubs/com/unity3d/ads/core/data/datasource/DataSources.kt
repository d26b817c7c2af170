// Stand-in for Unity Ads' data sources (plain, no behaviour; the byte string one only holds its DataStore).
package com.unity3d.ads.core.data.datasource

import ByteStringStoreOuterClass.ByteStringStore

import androidx.datastore.core.DataStore

open class ByteStringDataSource

class AndroidByteStringDataSource(dataStore: DataStore<ByteStringStore>) : ByteStringDataSource()

class CacheDataSource

class DeveloperConsentDataSource

class DynamicDeviceInfoDataSource

class LegacyUserConsentDataSource

class MediationDataSource

class PrivacyDeviceInfoDataSource

class StaticDeviceInfoDataSource

class UniversalRequestDataSource

class WebviewConfigurationDataSource
