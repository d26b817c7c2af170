// Stand-in for AppsFlyer's AFInAppEventParameterName: the event parameter names used here.
package com.appsflyer;

public class AFInAppEventParameterName {
    public static final String CONTENT_TYPE = "af_content_type";
    public static final String REVENUE = "af_revenue";
}
