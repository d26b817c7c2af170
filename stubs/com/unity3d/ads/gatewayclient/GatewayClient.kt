// Stand-in for Unity Ads' gateway client (plain, no behaviour).
package com.unity3d.ads.gatewayclient

class GatewayClient
