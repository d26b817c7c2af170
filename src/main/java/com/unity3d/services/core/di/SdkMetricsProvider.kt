/*
 * Hands out whatever SDKMetricsSender UnityAdsModule.sdkMetrics returns, adding no logic of its
 * own.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class SdkMetricsProvider(private val module: UnityAdsModule) : () -> SDKMetricsSender {
    override fun invoke(): SDKMetricsSender {
        return module.sdkMetrics()
    }
}
