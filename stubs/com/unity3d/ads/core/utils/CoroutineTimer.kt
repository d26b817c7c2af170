// Stand-in for Unity Ads' coroutine timer (plain, no behaviour).
package com.unity3d.ads.core.utils

class CoroutineTimer
