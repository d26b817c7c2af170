/*
 * Obtains the GetWebViewCacheAssetLoader from the provideGetWebViewCacheAssetLoader factory
 * function, giving it the Context resolved from the registry. AndroidWebViewClientProvider
 * resolves this loader type.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader

internal class GetWebViewCacheAssetLoaderProvider(private val registry: ServicesRegistry) : Function0<GetWebViewCacheAssetLoader> {
    override fun invoke(): GetWebViewCacheAssetLoader =
        provideGetWebViewCacheAssetLoader(
            registry.resolveService(ServiceKey("", Context::class))
        )
}
