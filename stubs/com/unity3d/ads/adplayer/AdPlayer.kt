// Stand-in for Unity Ads' ad player classes that the service providers build (plain, no behaviour).
package com.unity3d.ads.adplayer

import android.content.Context

import com.unity3d.ads.core.domain.GetCachedAsset

import kotlinx.coroutines.CoroutineDispatcher

class AdPlayerScope(defaultDispatcher: CoroutineDispatcher)

class AndroidWebViewClient(getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader, getAdAssetLoader: GetAdAssetLoader, getCachedAsset: GetCachedAsset)

class GetAdAssetLoader(context: Context)

class GetWebViewCacheAssetLoader(context: Context)

fun provideGetAdCacheAssetLoader(context: Context) = GetAdAssetLoader(context)

fun provideGetWebViewCacheAssetLoader(context: Context) = GetWebViewCacheAssetLoader(context)
