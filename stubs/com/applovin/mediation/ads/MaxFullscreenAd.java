// Stand-in for what AppLovin MAX's interstitial and rewarded ads share: loading an ad for a unit id.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    final Handler handler = new Handler(Looper.getMainLooper());
    L listener;
    private MaxAd loadedAd;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * Any non-empty unit id loads at once here, with no network; MAX can fail to fill.
     */
    public void loadAd() {
        handler.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError("no ad unit id"));
            } else {
                loadedAd = new MaxAd("AppLovin", 0);
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * Hands the loaded ad over for showing; the next show needs a new load.
     */
    MaxAd takeLoadedAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }
}
