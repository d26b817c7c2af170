// Stand-in for Unity Ads' SDK metrics sender (plain, no behaviour).
package com.unity3d.services.core.request.metrics

class SDKMetricsSender
