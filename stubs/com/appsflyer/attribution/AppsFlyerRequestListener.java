// Stand-in for AppsFlyer's AppsFlyerRequestListener.
package com.appsflyer.attribution;

import android.support.annotation.NonNull;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, @NonNull String message);
}
