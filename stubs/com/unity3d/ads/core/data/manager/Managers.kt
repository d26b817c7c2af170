// Stand-in for Unity Ads' managers (plain, no behaviour).
package com.unity3d.ads.core.data.manager

class OmidManager

class SDKPropertiesManager

class StorageManager

class TransactionEventManager
