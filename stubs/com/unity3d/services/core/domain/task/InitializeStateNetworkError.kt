// Stand-in for Unity Ads' network error initialization state (plain, no behaviour).
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers

class InitializeStateNetworkError(dispatchers: ISDKDispatchers)
