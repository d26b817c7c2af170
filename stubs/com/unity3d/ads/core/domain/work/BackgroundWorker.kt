// Stand-in for Unity Ads' background worker (plain, no behaviour).
package com.unity3d.ads.core.domain.work

class BackgroundWorker
