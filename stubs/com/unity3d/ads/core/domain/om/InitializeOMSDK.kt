// Stand-in for Unity Ads' Open Measurement SDK initializer (plain, no behaviour).
package com.unity3d.ads.core.domain.om

class InitializeOMSDK
