// Stand-in for AppsFlyer's AFInAppEventType: the event names used here.
package com.appsflyer;

public class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
}
