// Stand-in for Unity Ads' HTTP client (plain, no behaviour).
package com.unity3d.services.core.network.core

class HttpClient
