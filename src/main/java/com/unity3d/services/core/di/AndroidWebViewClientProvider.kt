/*
 * Creates an AndroidWebViewClient from three services resolved from the registry when invoked: a
 * WebView cache asset loader, an ad asset loader and a GetCachedAsset lookup.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset

internal class AndroidWebViewClientProvider(private val registry: ServicesRegistry) : Function0<AndroidWebViewClient> {
    override fun invoke() =
        AndroidWebViewClient(
            registry.resolveService(ServiceKey("", GetWebViewCacheAssetLoader::class)),
            registry.resolveService(ServiceKey("", GetAdAssetLoader::class)),
            registry.resolveService(ServiceKey("", GetCachedAsset::class))
        )
}
